/*
 * Shows the tags of a paged item as a vertical list of the same chips the feed's tags element
 * uses, built from TagListDelegateAdapter's TagHolder and TagItem. onBind records the item's id as
 * the compilation id. Each page passed to submit is wrapped in TagItems, and the adapter is
 * dropped on unbind, after which pages are ignored. A chip tap saves the search text, reports the
 * compilation id to the tracker, and opens the tag's grid.
 */
package mobi.garlavel.explore2.ui.element.tags.adapter.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.SimpleAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoPagedViewHolder
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.Tag

/**
 * The tags found by a search, as a list over the whole page; a tag opens the grid of its
 * contents.
 */
class TagListPagedViewHolder(
    view: View,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val tracker: InnerEventsTracker,
    private val navigationControllerProxy: NavigationControllerProxy,
    fragment: Fragment,
    tabId: kotlin.Lazy<Int>,
    searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    transformer: ContentListTransformer
) : ExploreTwoPagedViewHolder<PagedDataProvider<*>, Tag>(view, fragment, tabId, searchViewModelLazy, viewModelLazy, transformer) {

    /**
     * Holds an empty string until onBind runs, and a tap before any bind reports that empty id.
     */
    private var compilationId: String = ""
    private var adapter: SimpleAdapter<TagListDelegateAdapter.TagItem, TagListDelegateAdapter.TagHolder>? = null

    override fun isResponsibleFor(item: DelegateAdapterItem): Boolean = item is PagedTagListItem

    override fun onBind(item: PagedDataProvider<*>) {
        // For a PagedTagListItem, id() is the element data's id.
        compilationId = item.id().toString()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    override fun createAdapter(): RecyclerView.Adapter<*> =
        simpleAdapter(R.layout.explore_two_tag_item) { view ->
            TagListDelegateAdapter.TagHolder(view, ::openTag)
        }.also { adapter = it }

    override fun submit(items: List<Tag>) {
        // Each call submits only the list it is given, mapped one to one to chips.
        adapter?.submitList(items.map { TagListDelegateAdapter.TagItem(it) })
    }

    override fun unbind() {
        super.unbind()
        adapter = null
    }

    private fun openTag(tag: Tag) {
        // The current search text is saved here, with no tag argument. This differs from the feed
        // chip, which saves the tag's own text.
        textGrabber.onSaveSearchText()
        tracker.trackExploreTwoCompilationElementOpened(compilationId)
        // The TagParams carry only the tag's text.
        navigationControllerProxy.processStartIntent(
            Navigator.navigateToTagGrid(TagParams.Builder().setTag(tag.tag).build())
        )
    }
}
