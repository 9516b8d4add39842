/*
 * Replies binder for the user's own comments. It hides the replies container for deleted comments
 * and otherwise lets the base binder fill it.
 */
package mobi.garlavel.comments.binders.mycomment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseRepliesBinder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class MyCommentRepliesBinder @Inject constructor(context: Context) : CommentBaseRepliesBinder(context) {

    override fun bindReplies(
        repliesContainer: View, repliesImageView: ImageView, repliesCounterTextView: TextView,
        comment: Comment
    ) {
        val notDeleted = !comment.isDeleted
        // Visibility is set in both directions, so a container hidden for a deleted comment is
        // shown again when a non-deleted comment is bound.
        ViewUtils.setViewVisibility(repliesContainer, notDeleted)

        // For deleted comments, the image and counter views are not rebound, only hidden.
        if (notDeleted) {
            super.bindReplies(repliesContainer, repliesImageView, repliesCounterTextView, comment)
        }
    }
}
