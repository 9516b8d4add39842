/*
 * Dagger component for the chat list fragment. It takes its outside services from
 * ChatListDependencies and binds the fragment and activity as instances for its three modules.
 */
package mobi.garlavel.messenger2.ui.chatlist.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.module.CommonFragmentModule
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.di.ForceUpdateFragmentModule
import mobi.garlavel.locationpopup.di.LocationPermissionPopupModule
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment

@FragmentScope
@Component(
    dependencies = [ChatListDependencies::class],
    modules = [CommonFragmentModule::class, LocationPermissionPopupModule::class, ForceUpdateFragmentModule::class]
)
interface ChatListComponent {

    /**
     * Fills the fragment's injected fields; it has to be called before the fragment uses them.
     */
    fun inject(fragment: NewChatListFragment)

    @Component.Factory
    interface Factory {
        // The fragment and activity are bound as instances here, so the modules can inject them.
        fun create(
            dependencies: ChatListDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): ChatListComponent
    }
}
