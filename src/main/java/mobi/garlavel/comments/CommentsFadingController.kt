/*
 * Computes one fade state from two inputs: whether the keyboard is open, and whether the comments
 * manager has an active comment. The state goes to a single listener only when it changes. attach
 * seeds the keyboard flag, subscribes to keyboard events and to the reply and edit data, then
 * reports the first state. detach removes those subscriptions and resets the state, so the next
 * attach reports again.
 */
package mobi.garlavel.comments

import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * Fades the comments while the user writes: with the keyboard open every visible comment fades,
 * except the one being replied to or edited, if any. The fade goes when the keyboard hides.
 */
@FragmentScope
class CommentsFadingController @Inject constructor(
    private val manager: CommentsManager,
    private val keyboardController: KeyboardController
) {

    interface FadingStateListener {
        fun onFadingStateChanged(state: Int)
    }

    private var listener: FadingStateListener? = null
    private var isKeyboardOpened = false
    /**
     * STATE_NONE is never computed by updateState, so the first state after attach always differs
     * and is delivered.
     */
    private var state = STATE_NONE

    private val keyboardListener = KeyboardController.IKeyboardListener { opened, _, _, _ ->
        isKeyboardOpened = opened
        updateState()
    }

    private val activeCommentObserver = Observer<Comment?> { updateState() }

    fun attach(fadingStateListener: FadingStateListener) {
        listener = fadingStateListener
        // Read now so that a keyboard already open at attach fades the comments at once.
        isKeyboardOpened = keyboardController.isKeyboardOpened
        keyboardController.addListener(keyboardListener)
        // observeForever has no lifecycle owner, so these observers stay until detach removes
        // them. One observer serves both sources because either change leads to the same
        // recomputation.
        manager.getCommentToReplyData().observeForever(activeCommentObserver)
        manager.getCommentToEditData().observeForever(activeCommentObserver)
        updateState()
    }

    fun detach() {
        keyboardController.removeListener(keyboardListener)
        manager.getCommentToReplyData().removeObserver(activeCommentObserver)
        manager.getCommentToEditData().removeObserver(activeCommentObserver)
        listener = null
        state = STATE_NONE
    }

    /**
     * Lets the host show the unfaded state without waiting for a keyboard event.
     */
    fun onKeyboardHidden() {
        isKeyboardOpened = false
        updateState()
    }

    /**
     * Example: keyboard open with an active comment gives STATE_FADED_EXCEPT_ACTIVE, and clearing
     * it gives STATE_FADED. Hiding the keyboard gives STATE_UNFADED whatever is active.
     */
    private fun updateState() {
        val newState = when {
            !isKeyboardOpened -> STATE_UNFADED
            manager.activeComment != null -> STATE_FADED_EXCEPT_ACTIVE
            else -> STATE_FADED
        }
        if (newState != state) {
            state = newState
            listener?.onFadingStateChanged(newState)
        }
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_UNFADED = 1
        const val STATE_FADED = 2
        const val STATE_FADED_EXCEPT_ACTIVE = 3
    }
}
