/*
 * Dagger component that injects ChatAdminPickerFragment, with FragmentScope bindings created once
 * per component instance. Its factory takes a ChatAdminPickerDependencies implementation and binds
 * the AppCompatActivity as an instance; it lists no modules and binds no Fragment.
 */
package mobi.garlavel.messenger2.ui.chatsettings.adminpicker.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.chatsettings.adminpicker.ChatAdminPickerFragment

@FragmentScope
@Component(dependencies = [ChatAdminPickerDependencies::class])
interface ChatAdminPickerComponent {

    fun inject(fragment: ChatAdminPickerFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChatAdminPickerDependencies,
            @BindsInstance activity: AppCompatActivity
        ): ChatAdminPickerComponent
    }
}
