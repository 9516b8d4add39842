/*
 * Dagger component injecting ChatUserManagementFragment. Besides UserManagementDependencies and
 * the fragment and activity its factory binds, it installs CommonFragmentModule,
 * LocationPermissionPopupModule and ForceUpdateFragmentModule, whose bindings resolve against the
 * same graph; FragmentScope bindings are made once per component.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.module.CommonFragmentModule
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.di.ForceUpdateFragmentModule
import mobi.garlavel.locationpopup.di.LocationPermissionPopupModule
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUserManagementFragment

@FragmentScope
@Component(
    dependencies = [UserManagementDependencies::class],
    modules = [CommonFragmentModule::class, LocationPermissionPopupModule::class, ForceUpdateFragmentModule::class]
)
interface UserManagementComponent {

    fun inject(fragment: ChatUserManagementFragment)

    @Component.Factory
    interface Factory {
        // Every argument is required: Dagger's generated factory rejects null for @BindsInstance
        // parameters that are not marked nullable.
        fun create(
            dependencies: UserManagementDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): UserManagementComponent
    }
}
