/*
 * Dagger component for the chat video viewer fragment. The factory takes ChatViewVideoDependencies
 * and makes the passed activity injectable, and FragmentScope bindings live as long as each
 * created component.
 */
package mobi.garlavel.messenger2.media.viewvideo.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.media.viewvideo.ChatViewVideoFragment

@FragmentScope
@Component(dependencies = [ChatViewVideoDependencies::class])
interface ChatViewVideoComponent {

    fun inject(chatViewVideoFragment: ChatViewVideoFragment)

    @Component.Factory
    interface Factory {
        fun create(
            chatViewVideoDependencies: ChatViewVideoDependencies,
            @BindsInstance appCompatActivity: AppCompatActivity
        ): ChatViewVideoComponent
    }
}
