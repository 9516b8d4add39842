/*
 * Opens a chat screen, and sends logged-out users through the auth screen first. A logged-in user
 * gets the chat at once. Otherwise a subscription to activity results is made, and the act of
 * subscribing launches the auth screen, so the listener is in place before any result can arrive.
 * Only the first result is taken, and the chat opens only when that result is RESULT_OK.
 */
package mobi.garlavel.explore2.ui.element.chats.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.social.auth.AuthSessionManager

class OpenChatInteraction @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val rxActivityResultManager: RxActivityResultManager,
    private val messengerNavigator: NewMessengerNavigator
) : Presenter {
    private var disposables = CompositeDisposable()

    fun openChat(chat: Chat) {
        if (authSessionManager.isUserLoggedIn) {
            chatScreenNavigator.openChatScreen(chat, replace = true)
        } else {
            // 1666 is the request code of the auth screen opened on subscribe
            val authDisposable: Disposable = rxActivityResultManager
                .observeResult(1666)
                .take(1)
                .filter(::isOkResult)
                .doOnSubscribe(::openAuthForResult)
                .subscribe { openChatAfterAuth(chat, it) }
            // The subscription is kept so that detach can dispose it if it is still waiting; a
            // canceled auth result completes the take(1) without opening the chat.
            authDisposable.addToDisposable(disposables)
        }
    }

    private fun isOkResult(result: ActivityResult.Data) = result.resultCode == Activity.RESULT_OK

    /**
     * Runs from doOnSubscribe; the Disposable argument only matches the callback's signature and
     * is not read.
     */
    private fun openAuthForResult(disposable: Disposable) {
        messengerNavigator.openAuthActivityForResult(1666, "open_chat")
    }

    private fun openChatAfterAuth(chat: Chat, data: ActivityResult.Data) {
        chatScreenNavigator.openChatScreen(chat, replace = true)
    }

    override fun attach(view: View, args: Bundle) = Unit

    override fun detach() = disposables.safeDispose()
}
