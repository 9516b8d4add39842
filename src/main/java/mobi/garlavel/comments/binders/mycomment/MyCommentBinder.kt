/*
 * Binds a Comment to a MyCommentHolder in the list of the user's own comments. bind casts the
 * holder and switches between the text and the deleted note. It then reuses the injected smiles,
 * unsmiles and replies binders. unbind clears the thumb's Glide request through the application
 * context.
 */
package mobi.garlavel.comments.binders.mycomment

import android.content.Context
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.MyCommentHolder
import mobi.garlavel.comments.holders.params.MyCommentHolderParams
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.GarlaVelUtils

/**
 * Fills a row of the user's own comments: the text (or the deleted note), time, smiles, replies
 * and the thumb of the commented post. A smile request in flight locks the smile buttons.
 */
@FragmentScope
class MyCommentBinder @Inject constructor(
        private val context: Context,
        private val smilesBinder: MyCommentSmilesBinder,
        private val unsmilesBinder: MyCommentUnsmilesBinder,
        private val repliesBinder: MyCommentRepliesBinder
) : BaseCommentHolder.Binder<MyCommentHolderParams> {

    override fun bind(viewHolder: BaseCommentHolder<*, MyCommentHolderParams>, comment: Comment, params: MyCommentHolderParams?) {
        // The cast throws if another holder type is passed, so this binder works only with
        // MyCommentHolder.
        val holder = viewHolder as MyCommentHolder
        val deleted = comment.isDeleted
        ViewUtils.setViewVisibility(holder.commentBodyView, !deleted)
        ViewUtils.setViewVisibility(holder.deletedTextView, deleted)
        // The text is set even for a deleted comment; it just stays hidden.
        holder.commentBodyView.text = comment.text
        holder.commentTimeView.text = GarlaVelUtils.relativeDateString(comment.getDateInMillis(), context)

        // Passing true marks the comment as own, so the smile button is disabled.
        smilesBinder.bindSmiles(holder, comment, true)
        unsmilesBinder.bindUnsmiles(holder.unsmileView, comment)
        // Missing params mean no request is in flight, which enables the unsmile button.
        val inProgress = params?.isSmileInProgress ?: false
        holder.unsmileView.isEnabled = !inProgress
        repliesBinder.bindReplies(holder.repliesContainer, holder.repliesIconImageView, holder.repliesCounter, comment)

        // Only a CommentedContent carries the commented post. Any other Comment gets a null thumb
        // model and no repub icon.
        val content = (comment as? MyCommented.CommentedContent)?.getContent()
        Glide.with(holder.thumbImageView)
                .load(content?.thumb?.url)
                .into(holder.thumbImageView)
        ViewUtils.setViewVisibility(holder.repubIconView, content?.isRepublished() ?: false)
    }

    override fun unbind(viewHolder: BaseCommentHolder<*, MyCommentHolderParams>) {
        val holder = viewHolder as MyCommentHolder
        Glide.with(holder.thumbImageView.context.applicationContext).clear(holder.thumbImageView)
    }
}
