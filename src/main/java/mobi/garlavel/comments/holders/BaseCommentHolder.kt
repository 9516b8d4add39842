package mobi.garlavel.comments.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.kotlin.fastLazy

/**
 * A row showing one comment, read from the provider by the position it is bound at; clicks report
 * the comment the row shows at click time. The binder fills the views.
 */
abstract class BaseCommentHolder<T : Comment?, P>(
        view: View,
        val commentActionsHolder: CommentActionsHolder<T>,
        private val commentProvider: CommentProvider,
        private val binder: Binder<P>
) : RecyclerViewBaseHolder<GenericAdapterItem<P>>(view) {

    /**
     * Gives the comment shown at an adapter position, null when there is none.
     */
    interface CommentProvider {
        fun getComment(position: Int): Comment?
    }

    /**
     * Fills a row's views from its comment and params, and releases them on unbind.
     */
    interface Binder<P> {
        fun bind(viewHolder: BaseCommentHolder<*, P>, comment: Comment, params: P?)

        fun unbind(viewHolder: BaseCommentHolder<*, P>)
    }

    val commentAvatarView: ImageView by fastLazy(AvatarViewProvider(view))
    val commentAuthorView: TextView by fastLazy(AuthorViewProvider(view))
    val commentBodyView: TextView by fastLazy(CommentTextViewProvider(view))
    val commentTimeView: TextView by fastLazy(TimeViewProvider(view))
    val smileView: ImageView by fastLazy(ImageViewSmileProvider(view))
    val smileCounterTextView: TextView by fastLazy(CountLikesViewProvider(view))
    val unsmileView: ImageView by fastLazy(UnsmileViewProvider(view))
    val contentViewHolder: ContentViewHolder by fastLazy {
        ContentViewHolder(view.findViewById<ViewStub>(R.id.content_layout_stub))
    }

    private var boundComment: Comment? = null

    /**
     * The comment the row is bound to now. Throws before the first bind.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContent(): T = boundComment as T

    override fun bind(item: GenericAdapterItem<P>, position: Int) {
        val comment = commentProvider.getComment(position) ?: return
        boundComment = comment
        binder.bind(this, comment, item.data)
        itemView.setOnClickListener { commentActionsHolder.commentActionsListener?.onItemClick(getContent()) }
        itemView.setOnLongClickListener {
            commentActionsHolder.commentActionsListener?.onLongItemClick(getContent())
            true
        }
        commentAvatarView.setOnClickListener { commentActionsHolder.commentAvatarActionListener?.onAvatarClick(getContent()) }
        smileView.setOnClickListener { commentActionsHolder.commentSmileUnsmileActionListener?.onSmileClick(getContent()) }
        unsmileView.setOnClickListener { commentActionsHolder.commentSmileUnsmileActionListener?.onUnsmileClick(getContent()) }
    }

    override fun unbind() {
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
        commentAvatarView.setOnClickListener(null)
        smileView.setOnClickListener(null)
        unsmileView.setOnClickListener(null)
        binder.unbind(this)
        boundComment = null
    }
}
