/*
 * Keeps the send button's activated state in step with the input. attach stores the input views
 * and observes both the attachment and the text LiveData of the comments manager with
 * observeForever. detach must follow to remove both observers and drop the views.
 */
package mobi.garlavel.comments.controllers

import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope

/**
 * A post attached to the comment being written makes the comment sendable without text.
 */
@FragmentScope
class CommentAttachmentContentController @Inject constructor(private val commentsManager: CommentsManager) {

    private var viewHolder: CommentsInputViewHolder? = null

    /**
     * Both observers ignore the emitted value and read the current text and attachment from the
     * manager, so a change to either recomputes the state from both.
     */
    private val attachmentObserver = Observer<CommentContent?> { updateSendButton() }
    private val textObserver = Observer<String?> { updateSendButton() }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsManager.getAttachmentContentData().observeForever(attachmentObserver)
        commentsManager.getTextData().observeForever(textObserver)
    }

    fun detach() {
        commentsManager.getAttachmentContentData().removeObserver(attachmentObserver)
        commentsManager.getTextData().removeObserver(textObserver)
        viewHolder = null
    }

    private fun updateSendButton() {
        val sendButton = viewHolder?.commentSendButton ?: return
        val hasText = !commentsManager.text.isNullOrBlank()
        // Whitespace-only text counts as empty. Blank text with no attachment leaves the button
        // unactivated, while an attachment alone activates it.
        sendButton.isActivated = hasText || commentsManager.attachmentContent != null
    }
}
