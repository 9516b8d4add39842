/*
 * Dagger component injecting ChatMembersFragment; with no modules, its bindings come from
 * ChatMembersDependencies, the activity the factory binds as an instance and @Inject constructors,
 * and FragmentScope ones live once per component.
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.ChatMembersFragment

@FragmentScope
@Component(dependencies = [ChatMembersDependencies::class])
interface ChatMembersComponent {

    fun inject(fragment: ChatMembersFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: ChatMembersDependencies,
            @BindsInstance activity: AppCompatActivity
        ): ChatMembersComponent
    }
}
