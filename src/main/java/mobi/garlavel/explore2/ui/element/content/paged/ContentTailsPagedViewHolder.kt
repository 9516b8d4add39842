/*
 * Shows a paged contents item as a three-column grid whose first cell spans the whole row, and
 * opens the search gallery when a cell is tapped. The methods onBind, createLayoutManager,
 * createAdapter, submit and unbind override the paged base holder. This class keeps two pieces of
 * state between those calls: the bound item's title and the adapter. Each page of contents goes
 * through the transformer's toTails before reaching the adapter. While no adapter is held, submit
 * does nothing, which covers both the time before createAdapter and the time after unbind. Taps on
 * both kinds of cell end in openContent.
 */
package mobi.garlavel.explore2.ui.element.content.paged

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.content.ContentDelegateAdapter
import mobi.garlavel.explore2.ui.element.content.PagedContentTailsItem
import mobi.garlavel.explore2.ui.element.content.adapter.PreviewHolderFactory
import mobi.garlavel.explore2.ui.element.content.adapter.TopElementHolderFactory
import mobi.garlavel.explore2.ui.element.content.navigator.ContentTailsNavigator
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoPagedViewHolder
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller
import mobi.garlavel.rest.content.GarlaVel

/**
 * The contents found by a search, as a grid over the whole page; a tile opens the search gallery
 * at that content.
 */
class ContentTailsPagedViewHolder(
    view: View,
    private val playerHolder: ExploreSinglePlayerHolder,
    private val diller: ActivePlayerDiller,
    private val contentTailsNavigator: ContentTailsNavigator,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    fragment: Fragment,
    tabId: kotlin.Lazy<Int>,
    viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    private val transformer: ContentListTransformer
) : ExploreTwoPagedViewHolder<PagedDataProvider<*>, GarlaVel>(view, fragment, tabId, searchViewModelLazy, viewModelLazy, transformer) {

    /**
     * Read from the bound item in onBind and passed as is to the navigator, which turns null into
     * an empty string.
     */
    private var title: String? = null
    /**
     * Set in createAdapter and cleared in unbind; submit reaches the adapter through it.
     */
    private var adapter: ContentDelegateAdapter.ContentTailsAdapter? = null

    override fun isResponsibleFor(item: DelegateAdapterItem): Boolean = item is PagedContentTailsItem

    override fun onBind(item: PagedDataProvider<*>) {
        // The safe cast means any other PagedDataProvider sets title to null rather than keeping
        // the previous item's title.
        title = (item as? PagedContentTailsItem)?.data?.title
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(view.context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 takes all 3 spans and every other position takes 1. With 7 tiles, for
                // example, row one holds tile 0, row two holds tiles 1 to 3, and row three holds
                // tiles 4 to 6.
                override fun getSpanSize(position: Int): Int = if (position == 0) SPAN_COUNT else 1
            }
        }

    /**
     * Both factories get the same callback, so a tap on the top cell and a tap on a preview open
     * content the same way.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        ContentDelegateAdapter.ContentTailsAdapter(
            TopElementHolderFactory(playerHolder, diller, ::openContent),
            PreviewHolderFactory(::openContent)
        ).also { adapter = it }

    override fun submit(items: List<GarlaVel>) {
        // The full transformed list is submitted on every call, with ALL_ITEMS (-1) as the second
        // argument of toTails.
        adapter?.submitList(transformer.toTails(items, ALL_ITEMS))
    }

    override fun unbind() {
        // The base cleanup runs first; dropping the adapter afterwards stops any later submit from
        // reaching it.
        super.unbind()
        adapter = null
    }

    private fun openContent(contentId: String, position: Int) {
        // The search text is saved to the history before the search gallery opens.
        textGrabber.onSaveSearchText()
        // The view model is read at tap time, so the gallery gets the content type and sort in
        // force when the tile is tapped.
        val viewModel = viewModelLazy.get()
        contentTailsNavigator.openSearchContent(
            pageTabId,
            searchViewModelLazy.get().searchText,
            title,
            contentId,
            viewModel.contentType,
            viewModel.sort
        )
    }

    private companion object {
        const val SPAN_COUNT = 3
        const val ALL_ITEMS = -1
    }
}
