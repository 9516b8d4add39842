package mobi.garlavel.comments.controllers

import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.di.scope.FragmentScope

/**
 * Focus and keyboard of the comment input. The input takes focus only while the comments are
 * welcome (shown and loaded), and takes no text while a comment is being sent.
 */
@FragmentScope
class CommentsInputFocusController @Inject constructor(private val keyboardController: KeyboardController) {

    private var viewHolder: CommentsInputViewHolder? = null
    private var areCommentsWelcome = false

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
    }

    fun detach() {
        viewHolder = null
    }

    fun focusInput(showKeyboard: Boolean) {
        val editView = viewHolder?.addCommentEditView ?: return
        if (!areCommentsWelcome) return
        editView.requestFocus()
        if (showKeyboard) {
            keyboardController.showKeyboard(editView)
        }
    }

    fun unfocusInput(hideKeyboard: Boolean) {
        val editView = viewHolder?.addCommentEditView ?: return
        editView.clearFocus()
        if (hideKeyboard) {
            keyboardController.hideKeyboard(editView)
        }
    }

    /**
     * Off while a comment is on its way, so the text is not changed or sent twice.
     */
    fun setCommentSendingEnabled(enabled: Boolean) {
        viewHolder?.let {
            it.commentSendButton.isEnabled = enabled
            it.addCommentEditView.isEnabled = enabled
        }
    }

    fun setAreCommentsWelcome(welcome: Boolean) {
        areCommentsWelcome = welcome
        if (!welcome) {
            unfocusInput(false)
        }
    }

    /**
     * A panel going out of sight takes the keyboard with it.
     */
    fun onAppearedChanged(appeared: Boolean) {
        if (!appeared) {
            unfocusInput(true)
        }
    }
}
