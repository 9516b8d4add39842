/*
 * Dagger component that injects ChatScreenFragment; FragmentScope bindings are created once per
 * component instance. The factory takes the dependencies interface and binds the fragment and
 * activity as instances, while ChatsFragmentModule adds further bindings.
 */
package mobi.garlavel.messenger2.ui.chatscreen.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.module.ChatsFragmentModule
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment

@FragmentScope
@Component(dependencies = [ChatScreenDependencies::class], modules = [ChatsFragmentModule::class])
interface ChatScreenComponent {

    fun inject(fragment: ChatScreenFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChatScreenDependencies,
            @BindsInstance fragment: Fragment,
            @BindsInstance activity: AppCompatActivity
        ): ChatScreenComponent
    }
}
