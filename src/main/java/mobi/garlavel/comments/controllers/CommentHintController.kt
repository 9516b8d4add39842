/*
 * Sets the input's hint from the comment-to-reply LiveData. attach observes it with
 * observeForever, which delivers any current value at once. detach removes the observer and drops
 * the views.
 */
package mobi.garlavel.comments.controllers

import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * The input's hint: whom the reply goes to while replying, the create placeholder otherwise.
 */
@FragmentScope
class CommentHintController @Inject constructor(
    private val commentsManager: CommentsManager,
    private val resourceManager: CommentsResourceManager
) {

    private var viewHolder: CommentsInputViewHolder? = null

    private val replyObserver = Observer<Comment?> { updateHint(it) }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsManager.getCommentToReplyData().observeForever(replyObserver)
    }

    fun detach() {
        commentsManager.getCommentToReplyData().removeObserver(replyObserver)
        viewHolder = null
    }

    private fun updateHint(commentToReply: Comment?) {
        // Without attached views the update is dropped; the next emission after attach sets the
        // hint.
        val editView = viewHolder?.addCommentEditView ?: return
        val nick = commentToReply?.user?.nick
        // No reply target, or a target whose user or nick is null, shows the create placeholder.
        // Otherwise the nick is formatted into the reply hint string.
        editView.hint = if (nick != null) {
            editView.context.getString(R.string.comments_reply_to_hint, nick)
        } else {
            resourceManager.commentsResources.commentCreatePlaceholder
        }
    }
}
