/*
 * The fragment-scoped dependency graph of ProfileSettingsFragment2. Its factory takes the host's
 * SettingsDependencies plus the profile, the instance and state keepers and the origin screen.
 * These are bound as instances, so SettingsModule and injected classes can ask for them; the bound
 * String? is what ProfileSettingsAnalytics gets as originScreen.
 */
package mobi.garlavel.profile.settings.mvi.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2
import mobi.garlavel.rest.content.User

@FragmentScope
@Component(dependencies = [SettingsDependencies::class], modules = [SettingsModule::class])
interface SettingsComponent {

    /**
     * ProfileSettingsFragment2 is the only class this graph injects.
     */
    fun inject(fragment: ProfileSettingsFragment2)

    @Component.Factory
    interface Factory {

        /**
         * profile: null for a guest. originScreen: the screen the settings were opened from, sent
         * with the analytics.
         */
        fun create(
            dependencies: SettingsDependencies,
            @BindsInstance profile: User?,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper,
            @BindsInstance originScreen: String?
        ): SettingsComponent
    }
}
