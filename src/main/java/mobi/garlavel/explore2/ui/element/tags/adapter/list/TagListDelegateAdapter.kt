/*
 * Shows a tags element as a title over a horizontal row of tag chips. When the delegate adapter
 * creates a holder, it inflates the element layout and gives the holder a factory that builds
 * chips wired to searchTag. Each ViewHolder sets up its inner list and simple adapter once, when
 * it is created. After that, bind only replaces the title, the title's click and the chips, and
 * unbind removes the title's listener. TagHolder and TagItem render a chip and identify it, and
 * are reused by the paged tags page. A chip tap stores the tag in the search history and then
 * makes it the search view model's text.
 */
package mobi.garlavel.explore2.ui.element.tags.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.Tag

/**
 * A tags element of the explore feed: its title over a row of tags. A tag is kept in the search
 * history and searched for; the title follows the compilation's link.
 */
class TagListDelegateAdapter(
    private val deeplinkNavigator: ExploreDeeplinkNavigator,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>
) : ComplexDelegateAdapter<TagListItem, TagListDelegateAdapter.ViewHolder>(TagListItem::class.java) {

    /**
     * Every inner adapter builds its chips through this lambda, so each chip calls searchTag.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        deeplinkNavigator
    ) { view -> TagHolder(view, ::searchTag) }

    private fun searchTag(tag: Tag) {
        // The tag's own text is saved to the history, not the current search text. This happens
        // before that text is replaced on the next line.
        textGrabber.onSaveSearchText(tag.tag)
        // The lazy view model is resolved at tap time, not when the adapter is constructed.
        searchViewModelLazy.get().searchText = tag.tag
    }

    class ViewHolder internal constructor(
        view: View,
        private val deeplinkNavigator: ExploreDeeplinkNavigator,
        holderFactory: (View) -> TagHolder
    ) : BaseViewHolder<TagListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        private val adapter = simpleAdapter(R.layout.explore_two_tag_item, holderFactory)

        init {
            // Set up once per holder; a recycled holder keeps its inner list and adapter and only
            // gets new chips in bind.
            listView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            listView.adapter = adapter
        }

        override fun bind(item: TagListItem) {
            titleView.text = item.data.title
            // The listener captures the bound item, so it is set again on every bind and cleared
            // in unbind.
            titleView.setOnClickListener { deeplinkNavigator.navigate(item.data.shareUrl) }
            // A negative viewMax shows every tag; otherwise at most viewMax tags are shown. For 12
            // tags, viewMax 5 shows the first 5, viewMax 0 shows none, and viewMax -1 shows all
            // 12.
            val tags = if (item.viewMax < 0) item.data.items else item.data.items.take(item.viewMax)
            adapter.submitList(tags.map { TagItem(it) })
        }

        override fun unbind() {
            // Chip listeners are not cleared here; TagHolder.unbind clears them.
            titleView.setOnClickListener(null)
        }
    }

    /**
     * A tag chip, shared with the paged tags page.
     */
    class TagHolder(
        view: View,
        private val onClick: (Tag) -> Unit
    ) : BaseViewHolder<TagItem>(view) {

        private val tagView: TextView = view.findViewById(R.id.tvExploreTwoTag)

        override fun bind(item: TagItem) {
            // The chip text comes from the explore_two_tag_format string filled with the tag's
            // text.
            tagView.text = itemView.context.getString(R.string.explore_two_tag_format, item.tag.tag)
            itemView.setOnClickListener { onClick(item.tag) }
        }

        override fun unbind() {
            itemView.setOnClickListener(null)
        }
    }

    data class TagItem(val tag: Tag) : DelegateAdapterItem {

        /**
         * The id is the tag's text, so two tags with the same text get the same id while their
         * content may differ.
         */
        override fun id(): Any = tag.tag

        override fun content(): Any = tag
    }
}
