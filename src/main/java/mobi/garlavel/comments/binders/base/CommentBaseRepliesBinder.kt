/*
 * Reads a comment's replies count and shows it in short form beside its icon, hiding both at zero.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Shows a comment's replies counter with its icon; both hide when the comment has no replies.
 */
open class CommentBaseRepliesBinder(protected val context: Context) {

    open fun bindReplies(
        repliesContainer: View, repliesImageView: ImageView, repliesCounterTextView: TextView,
        comment: Comment
    ) {
        // A missing counter reads as zero. Only a count above zero sets the text, so a hidden
        // counter keeps whatever text it had before.
        val replies = comment.num?.replies ?: 0
        val hasReplies = replies > 0
        if (hasReplies) {
            repliesCounterTextView.text = GarlaVelUtils.numberShortyConvert(replies.toLong())
        }
        ViewUtils.setViewsVisibility(hasReplies, repliesImageView, repliesCounterTextView)
    }
}
