/*
 * A fragment-scoped Dagger component that injects ChatBlockedFragment from the
 * ChatBlockedDependencies interface plus the common, location permission popup and force update
 * fragment modules.
 */
package mobi.garlavel.messenger2.ui.ban.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.module.CommonFragmentModule
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.di.ForceUpdateFragmentModule
import mobi.garlavel.locationpopup.di.LocationPermissionPopupModule
import mobi.garlavel.messenger2.ui.ban.ChatBlockedFragment

@FragmentScope
@Component(
    dependencies = [ChatBlockedDependencies::class],
    modules = [CommonFragmentModule::class, LocationPermissionPopupModule::class, ForceUpdateFragmentModule::class]
)
interface ChatBlockedComponent {

    fun inject(fragment: ChatBlockedFragment)

    @Component.Factory
    interface Factory {
        // The fragment and activity passed here are bound as instances, so anything in this graph
        // can request Fragment or AppCompatActivity directly.
        fun create(
            dependencies: ChatBlockedDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): ChatBlockedComponent
    }
}
