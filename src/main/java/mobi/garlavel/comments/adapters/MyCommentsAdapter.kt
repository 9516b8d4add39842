package mobi.garlavel.comments.adapters

import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.views.recycler.RecyclerOnItemClickListener
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.MyCommentHolder
import mobi.garlavel.comments.holders.params.MyCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.AbstractFeedAdapter
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.MyCommented

/**
 * The user's own comments, one MyCommentHolder a row. The rows read their comment from this
 * adapter by position. Taps go to the actions holder; a tap on the row itself also reaches the
 * click listener.
 */
class MyCommentsAdapter(
    fragment: Fragment,
    resId: Int,
    private val commentBinder: MyCommentBinder,
    private val actionsHolder: CommentActionsHolder<MyCommented.CommentedContent?>
) : AbstractFeedAdapter<MyCommented.CommentedContent, MyCommented>(fragment, resId, fragment as RecyclerOnItemClickListener),
    BaseCommentHolder.CommentProvider {

    override fun getComment(position: Int): Comment? = getItem(position)?.item

    /**
     * The adapter position of the comment, -1 when the list does not hold it.
     */
    fun findComment(item: MyCommented.CommentedContent): Int =
        (0 until itemCount).firstOrNull { getItem(it)?.item == item } ?: -1

    @Suppress("UNCHECKED_CAST")
    override fun createHolder(view: View, viewType: Int): RecyclerViewBaseHolder<AdapterItem> =
        MyCommentHolder(view, actionsHolder, this, commentBinder) as Any as RecyclerViewBaseHolder<AdapterItem>

    /**
     * Comment rows are bound with their row params rather than the feed item.
     */
    override fun onBindViewHolder(holder: RecyclerViewBaseHolder<AdapterItem>, position: Int) {
        val commentHolder = holder as Any
        if (commentHolder is MyCommentHolder) {
            commentHolder.bind(GenericAdapterItem(MyCommentHolderParams(), getItemViewType(position)), position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
