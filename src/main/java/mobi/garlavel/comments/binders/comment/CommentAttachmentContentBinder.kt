/*
 * Binds a comment's attached content into the content views of a comment holder, for a
 * fragment-scoped list. When the comment is opened or carries no content, the content area is
 * hidden. Otherwise, the holder's content sub-views are pulled out and handed to the base binder's
 * overload, which takes the views one by one.
 */
package mobi.garlavel.comments.binders.comment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.view.progress.DelayedProgressBar

@FragmentScope
class CommentAttachmentContentBinder @Inject constructor(fragment: Fragment) : CommentBaseAttachmentContentBinder(fragment) {

    fun bindContent(content: CommentContent?, viewHolder: BaseCommentHolder<*, *>, isOpened: Boolean) {

        // Both cases stop here, so the non-null view lookups below only run for comments whose
        // content is actually shown.
        if (isOpened || content == null) {
            viewHolder.contentViewHolder.hideContent()
            return
        }
        // Each of the six sub-views is force-unwrapped, so a holder missing any of them throws
        // NullPointerException before any binding happens.
        val contentLayout: View = viewHolder.contentViewHolder.contentLayout!!
        val contentView: ImageView = viewHolder.contentViewHolder.contentView!!
        val playView: ImageView = viewHolder.contentViewHolder.playView!!
        val reloadIconImageView: View = viewHolder.contentViewHolder.reloadIconImageView!!
        val reloadIconBackgroundView: View = viewHolder.contentViewHolder.reloadIconBackgroundView!!
        val progressBarView: DelayedProgressBar = viewHolder.contentViewHolder.progressBarView!!

        super.bindContent(
                content,
                contentLayout, contentView, playView,
                reloadIconImageView, reloadIconBackgroundView, progressBarView
        )
    }
}
