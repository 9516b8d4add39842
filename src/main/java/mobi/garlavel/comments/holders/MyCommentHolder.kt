/*
 * Row for an entry in the user's own comment list, built on BaseCommentHolder. It adds lazily
 * found views for the replies counter, thumbnail, repub icon, deleted label and top-comment icon.
 * bind lets the base class bind first, then wires the replies container and thumbnail clicks.
 * These pass holder.getContent() to the matching listeners in commentActionsHolder. unbind removes
 * those clicks before handing off to the base class.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder
import mobi.garlavel.comments.holders.params.MyCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.kotlin.fastLazy

class MyCommentHolder(view: View,
                      commentActionsHolder: CommentActionsHolder<MyCommented.CommentedContent?>,
                      commentProvider: BaseCommentHolder.CommentProvider,
                      myCommentBinder: MyCommentBinder) : BaseCommentHolder<MyCommented.CommentedContent?, MyCommentHolderParams>(view, commentActionsHolder, commentProvider, myCommentBinder) {

    companion object {

        /**
         * getContent is read at click time, so the click reports whatever content the holder
         * returns then. It does nothing when no replies listener is registered.
         */
        private fun handleRepliesClick(holder: MyCommentHolder, view: View) {
            holder.commentActionsHolder.commentRepliesActionListener?.onRepliesClick(holder.getContent())
        }

        private fun handleThumbClick(holder: MyCommentHolder, view: View) {
            holder.commentActionsHolder.commentContentThumbActionListener?.onThumbClick(holder.getContent())
        }
    }


    val repliesIconImageView: ImageView by fastLazy(RepliesIconViewProvider(view))
    val repliesCounter: TextView by fastLazy(RepliesCounterViewProvider(view))
    /**
     * Found by id on first access.
     */
    val repliesContainer: View by fastLazy { view.findViewById<View>(R.id.repliesContainer) }
    val thumbImageView: ImageView by fastLazy(ThumbImageViewProvider(view))
    val repubIconView: View by fastLazy {
        view.findViewById<View>(R.id.repubIcon)
    }

    val deletedTextView: TextView by fastLazy(DeletedTextViewProvider(view))

    val hotCommentIconView: View
            by fastLazy { view.findViewById<View>(R.id.topCommentIcon) }

    private fun clearListeners() {
        repliesContainer?.setOnClickListener(null)
        thumbImageView?.setOnClickListener(null)
    }

    private fun setListeners() {
        repliesContainer?.setOnClickListener { view -> handleRepliesClick(this, view) }
        thumbImageView?.setOnClickListener { view -> handleThumbClick(this, view) }
    }

    /**
     * This holder's click handlers are cleared before the base class unbinds.
     */
    override fun unbind() {
        clearListeners()
        super.unbind()
    }

    /**
     * Base binding runs first; the click handlers are attached afterwards.
     */
    override fun bind(item: GenericAdapterItem<MyCommentHolderParams>, position: Int) {
        super.bind(item, position)

        setListeners()

    }
}
