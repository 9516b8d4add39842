/*
 * Shows a content element as a three-column grid whose first tile spans the full width and may
 * play video. ViewHolder builds a ContentTailsAdapter from two holder factories, one for the top
 * tile and one for the previews. Both send taps to the holder's onItemClick, which forwards the
 * bound ContentData to the delegate's openContent. openContent saves the search text, tracks the
 * open and then chooses the search gallery or the compilation gallery. The grid's span lookup and
 * the adapter's view types must both treat position 0 as the top tile, or the large tile and the
 * full-width cell stop lining up.
 */
package mobi.garlavel.explore2.ui.element.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DiffUtilItems
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.content.adapter.PreviewHolderFactory
import mobi.garlavel.explore2.ui.element.content.adapter.TopElementHolderFactory
import mobi.garlavel.explore2.ui.element.content.itemdecoration.ContentTailItemDecoration
import mobi.garlavel.explore2.ui.element.content.navigator.ContentTailsNavigator
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller

/**
 * A content element of the explore feed: its title over a grid of tiles, the first one large (a
 * video plays in it). A tile opens the content in the compilation's gallery, or in the search
 * gallery on a search page; the title follows the compilation's link.
 */
class ContentDelegateAdapter(
    private val playerHolder: ExploreSinglePlayerHolder,
    private val diller: ActivePlayerDiller,
    private val contentTailsNavigator: ContentTailsNavigator,
    private val tracker: InnerEventsTracker,
    private val deeplinkNavigator: ExploreDeeplinkNavigator,
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val transformer: ContentListTransformer
) : ComplexDelegateAdapter<ContentTailsItem, ContentDelegateAdapter.ViewHolder>(ContentTailsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        this
    )

    /**
     * The choice depends on whether the elements view model has searched text. With searched text
     * it opens search content with the tab, query, title, content id, content type and sort.
     * Without it, only the element id, content id and title are passed.
     */
    private fun openContent(data: ContentData, contentId: String) {
        textGrabber.onSaveSearchText()
        tracker.trackExploreTwoCompilationElementOpened(data.id)
        val viewModel = viewModelLazy.get()
        val searchedText = viewModel.searchedText
        if (searchedText != null) {
            contentTailsNavigator.openSearchContent(
                data.tabId,
                searchViewModelLazy.get().searchText,
                data.title,
                contentId,
                viewModel.contentType,
                viewModel.sort
            )
        } else {
            contentTailsNavigator.openContent(data.id, contentId, data.title)
        }
    }

    class ViewHolder internal constructor(
        view: View,
        private val delegate: ContentDelegateAdapter
    ) : BaseViewHolder<ContentTailsItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        /**
         * Holds the element bound now, so a tile tap can reach it. It is null between unbind and
         * the next bind.
         */
        private var data: ContentData? = null
        /**
         * The factories get the holder's onItemClick, not the delegate's method, because the tiles
         * know only a content id and position. The element data comes from this holder.
         */
        private val adapter = ContentTailsAdapter(
            TopElementHolderFactory(delegate.playerHolder, delegate.diller, ::onItemClick),
            PreviewHolderFactory(::onItemClick)
        )

        init {
            listView.layoutManager = GridLayoutManager(view.context, SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Position 0 takes all 3 spans and every other tile takes 1. For example, 7
                    // tiles lay out as one full-width row and then two rows of three.
                    override fun getSpanSize(position: Int): Int = if (position == 0) SPAN_COUNT else 1
                }
            }
            listView.addItemDecoration(ContentTailItemDecoration(view.context))
            listView.adapter = adapter
        }

        private fun onItemClick(contentId: String, position: Int) {
            // A tap that comes after unbind finds data null and opens nothing.
            data?.let { delegate.openContent(it, contentId) }
        }

        override fun bind(item: ContentTailsItem) {
            data = item.data
            titleView.text = item.data.title
            titleView.setOnClickListener { delegate.deeplinkNavigator.navigate(item.data.shareUrl) }
            // The transformer turns the raw items and viewMax into tile items. The adapter then
            // diffs them against the tiles shown before.
            adapter.submitList(delegate.transformer.toTails(item.data.items, item.viewMax))
        }

        override fun unbind() {
            // Clearing data here, along with the title listener, makes late tile taps on a
            // recycled element do nothing.
            titleView.setOnClickListener(null)
            data = null
        }
    }

    /**
     * The tiles of one element: the first is the large top tile, the rest are previews.
     */
    internal class ContentTailsAdapter(
        private val topHolderFactory: (View) -> BaseViewHolder<ContentTailItem>,
        private val previewHolderFactory: (View) -> BaseViewHolder<ContentTailItem>
    ) : ListAdapter<ContentTailItem, BaseViewHolder<ContentTailItem>>(DiffUtilItems()) {

        /**
         * The view type depends only on position, so the first item is always the top tile,
         * whatever its content.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_TOP else TYPE_PREVIEW

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContentTailItem> {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_TOP) {
                topHolderFactory(inflater.inflate(R.layout.explore_two_content_top, parent, false))
            } else {
                previewHolderFactory(inflater.inflate(R.layout.explore_two_content_preview, parent, false))
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ContentTailItem>, position: Int) {
            holder.bind(getItem(position))
        }

        /**
         * Unbinding lets the holders drop their click listeners. For the top tile it also
         * unregisters from the active player diller.
         */
        override fun onViewRecycled(holder: BaseViewHolder<ContentTailItem>) {
            holder.unbind()
            super.onViewRecycled(holder)
        }

        private companion object {
            const val TYPE_TOP = 0
            const val TYPE_PREVIEW = 1
        }
    }

    private companion object {
        /**
         * The column count is used both for the grid and for the top tile's full-width span.
         */
        const val SPAN_COUNT = 3
    }
}
