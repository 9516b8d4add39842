/*
 * Shows a comments element: a title over a vertical list of comments, each with its author's nick
 * and text. The delegate only builds holders. ViewHolder maps each Comment to a CommentItem for a
 * simple inner adapter that makes a CommentHolder per row. A title tap hands the element's share
 * link to the deeplink navigator.
 */
package mobi.garlavel.explore2.ui.element.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.comment.list.CommentListItem
import mobi.garlavel.rest.content.Comment

/**
 * A comments element of the explore feed: its title over the comments, each with its author's
 * nick; the title follows the compilation's link.
 */
class CommentListDelegateAdapter(
    private val deeplinkNavigator: ExploreDeeplinkNavigator
) : ComplexDelegateAdapter<CommentListItem, CommentListDelegateAdapter.ViewHolder>(CommentListItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        deeplinkNavigator
    )

    class ViewHolder internal constructor(
        view: View,
        private val deeplinkNavigator: ExploreDeeplinkNavigator
    ) : BaseViewHolder<CommentListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        // One inner adapter per element holder, kept across binds. Each row view gets its own
        // CommentHolder.
        private val adapter = simpleAdapter(R.layout.explore_two_comment_item) { CommentHolder(it) }

        init {
            listView.layoutManager = LinearLayoutManager(view.context)
            listView.adapter = adapter
        }

        override fun bind(item: CommentListItem) {
            titleView.text = item.data.title
            // The listener uses the share link of the element bound now. It is cleared again in
            // unbind.
            titleView.setOnClickListener { deeplinkNavigator.navigate(item.data.shareUrl) }
            adapter.submitList(item.data.items.map { CommentItem(it) })
        }

        override fun unbind() {
            titleView.setOnClickListener(null)
        }
    }

    class CommentHolder(view: View) : BaseViewHolder<CommentItem>(view) {

        private val authorView: TextView = view.findViewById(R.id.tvExploreTwoCommentAuthor)
        private val textView: TextView = view.findViewById(R.id.tvExploreTwoCommentText)

        override fun bind(item: CommentItem) {
            // A comment with no user gets a null nick, and setting null on a TextView shows empty
            // text.
            authorView.text = item.comment.user?.nick
            textView.text = item.comment.text
        }
    }

    data class CommentItem(val comment: Comment) : DelegateAdapterItem {

        /**
         * The comment's own id is used when it has one. Otherwise the comment's hashCode stands in
         * as the row's identity.
         */
        override fun id(): Any = comment.id ?: comment.hashCode()

        override fun content(): Any = comment
    }
}
