/*
 * Dagger component that ChatSettingsFragment builds in onCreate to fill its injected fields. The
 * factory takes ChatSettingsDependencies and binds the fragment and activity as instances;
 * FragmentScope bindings last as long as that component.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.chatsettings.settings.ChatSettingsFragment

@FragmentScope
@Component(dependencies = [ChatSettingsDependencies::class])
interface ChatSettingsComponent {

    fun inject(fragment: ChatSettingsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChatSettingsDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): ChatSettingsComponent
    }
}
