package mobi.garlavel.comments.controllers

import javax.inject.Inject
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * Replying to a comment: the comment replied to is kept in the comments manager until the reply is
 * posted or the reply is given up.
 */
@FragmentScope
class CommentReplyingController @Inject constructor(
    private val commentsManager: CommentsManager,
    private val inputFocusController: CommentsInputFocusController
) {

    private var viewHolder: CommentsInputViewHolder? = null

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
    }

    fun detach() {
        viewHolder = null
    }

    fun startReplying(comment: Comment) {
        commentsManager.commentToReply = comment
        inputFocusController.focusInput(true)
    }

    fun stopReplying() {
        commentsManager.commentToReply = null
    }

    /**
     * The reply is out: the input is emptied for the next comment.
     */
    fun onReplyPosted(toComment: Comment?) {
        if (toComment == null || commentsManager.commentToReply == toComment) {
            stopReplying()
        }
        commentsManager.text = null
        commentsManager.mentions = null
        commentsManager.attachmentContent = null
    }
}
