/*
 * Builds the row view holders of the comments panel. createCommentHolder inflates one layout for
 * both comments and replies, adds the reply indent to the start padding, and gives each
 * CommentHolder the same fragment-scoped CommentBinder. createAdHolder wraps a bare frame in a
 * plain holder.
 */
package mobi.garlavel.comments.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * Makes the rows of the comments panel: a comment row, a reply row (the same row, indented) and
 * the frame an ad is put into.
 */
@FragmentScope
class DefaultCommentViewHolderFactory @Inject constructor(private val commentBinder: CommentBinder) {

    fun createCommentHolder(
        parent: ViewGroup,
        isReply: Boolean,
        commentProvider: BaseCommentHolder.CommentProvider,
        actionsHolder: CommentActionsHolder<Comment>
    ): CommentHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params and the theme.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comment_item, parent, false)
        if (isReply) {
            // A reply keeps the row's own start padding and adds the indent dimension to it.
            // setPaddingRelative keeps the indent on the start side in right-to-left layouts too.
            view.setPaddingRelative(
                view.paddingStart + parent.resources.getDimensionPixelSize(R.dimen.comment_reply_indent),
                view.paddingTop, view.paddingEnd, view.paddingBottom
            )
        }
        return CommentHolder(view, actionsHolder, commentProvider, commentBinder)
    }

    fun createAdHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdFrameHolder(FrameLayout(parent.context).apply {
            // The width matches the list and the height wraps, so the frame takes the size of
            // whatever is put into it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    private class AdFrameHolder(view: View) : RecyclerView.ViewHolder(view)
}
