/*
 * Dagger component injecting CreateChatFragment; its factory takes CreateChatDependencies and
 * binds the activity as an instance, and FragmentScope bindings are made once per component.
 */
package mobi.garlavel.messenger2.ui.createchat.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment

@FragmentScope
@Component(dependencies = [CreateChatDependencies::class])
interface CreateChatComponent {

    fun inject(fragment: CreateChatFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: CreateChatDependencies,
            @BindsInstance activity: AppCompatActivity
        ): CreateChatComponent
    }
}
