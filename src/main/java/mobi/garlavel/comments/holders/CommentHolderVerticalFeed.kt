/*
 * Binds one comment into a feed row: author nick, text clamped to three lines, likes count,
 * relative time, replies count, smile icon state and a circle-cropped avatar loaded through Glide.
 * bind reads the comment from commentProvider by adapter position, not from the item argument. It
 * also sets a row click that forwards that comment to the actions listener. The avatar request
 * target is kept so that unbind can clear the pending load and drop the click listener before the
 * row is reused. Child views are looked up lazily on first use.
 */
package mobi.garlavel.comments.holders

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget
import mobi.garlavel.R
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.kotlin.fastLazy

class CommentHolderVerticalFeed(
        private val commentProvider: BaseCommentHolder.CommentProvider,
        view: View,
        commentActionsHolder: CommentActionsHolder<Comment>,
        commentBinder: CommentBinder) : CommentHolder(view, commentActionsHolder, commentProvider, commentBinder) {

    companion object {

        /**
         * Does nothing when no item click listener is registered on the actions holder.
         */
        private fun handleItemClick(holder: CommentHolderVerticalFeed, comment: Comment, view: View) {
            holder.commentActionsHolder.commentActionsListener?.onItemClick(comment)
        }
    }


    /**
     * Set by each bind and reset to null by unbind, so it only ever refers to the avatar load of
     * the current binding.
     */
    private var avatarTarget: ViewTarget<ImageView, Drawable>? = null

    private val avatarView: ImageView by fastLazy(AvatarViewProvider(view))
    private val commentTextView: TextView by fastLazy(CommentTextViewProvider(view))
    private val countLikesView: TextView by fastLazy(CountLikesViewProvider(view))
    private val imageViewSmile: ImageView by fastLazy(ImageViewSmileProvider(view))
    private val authorView: TextView by fastLazy(AuthorViewProvider(view))
    private val timeView: TextView by fastLazy(TimeViewProvider(view))


    private val countRepliesView: TextView by fastLazy(CountRepliesViewProvider(view))
    private val imageViewCountReplies: ImageView by fastLazy(ImageViewCountRepliesProvider(view))

    /**
     * Request manager scoped to this row's view, created on first use.
     */
    private val glideManager: RequestManager by fastLazy { Glide.with(itemView) }

    private val context: Context = view.context

    /**
     * Done once here because the same TextView is reused across binds; text longer than three
     * lines ends with an ellipsis.
     */
    init {
        commentTextView.maxLines = 3
        commentTextView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun updateRepliesCount(comment: Comment) {
        // The count and its icon appear only for a positive count. For example, 0 hides both with
        // GONE, so they take no space, and the old text stays hidden. A count of 12 shows the
        // converted text and both views.
        val hasReplies = 0 < comment.num.replies
        if (hasReplies) {
            countRepliesView.text = GarlaVelUtils.numberShortyConvert(comment.num.replies.toLong())
        }
        countRepliesView.visibility = if (hasReplies) View.VISIBLE else View.GONE
        imageViewCountReplies.visibility = if (hasReplies) View.VISIBLE else View.GONE
    }

    /**
     * Clearing the stored target cancels or frees the avatar load, so a late result cannot land in
     * a row bound to another comment.
     */
    override fun unbind() {
        itemView.setOnClickListener(null)
        glideManager.clear(avatarTarget)
        avatarTarget = null
    }


    override fun bind(item: GenericAdapterItem<CommentHolderParams>, position: Int) {
        // The !! throws if the provider has no comment for this position.
        val comment = commentProvider.getComment(position)!!
        // The lambda captures this comment, so clicks report it until the next bind or unbind
        // replaces the listener.
        itemView.setOnClickListener { view -> handleItemClick(this, comment, view) }
        authorView.text = comment.user?.nick
        commentTextView.text = comment.text
        countLikesView.text = GarlaVelUtils.formatNumber(comment.num.smiles)
        timeView.text = GarlaVelUtils.relativeDateString(comment.getDateInMillis(), context)

        updateRepliesCount(comment)

        // The active icon marks a comment the user already smiled; otherwise the plain smile icon
        // is shown.
        val smileResId = if (comment.is_smiled) mobi.garlavel.R.drawable.smile_small_active else mobi.garlavel.R.drawable.smile
        imageViewSmile.setImageDrawable(context.getDrawable(smileResId))

        // The profile drawable is shown while the avatar loads, and the returned target is kept
        // for unbind.
        avatarTarget = glideManager.load(comment.user?.getAvatarUrl())
                .placeholder(R.drawable.profile)
                .circleCrop()
                .into(avatarView)
    }

}
