/*
 * Draws an explore categories element as a title over a horizontal row of category tiles. Each
 * outer holder owns an inner adapter for a single item kind. Binding maps the element's categories
 * to CategoryItem and submits them to that adapter. Tile holders come from a
 * CategoryListHolderFactory, which is passed in as the function that turns a row view into a
 * CategoryListHolder.
 */
package mobi.garlavel.explore2.ui.element.category.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.main.NavigationControllerProxy

/**
 * The categories element of the explore feed: its title over a row of category tiles.
 */
class CategoryListDelegateAdapter(
    private val navigationControllerProxy: NavigationControllerProxy,
    private val innerEventsTracker: InnerEventsTracker
) : ComplexDelegateAdapter<CategoryListItem, CategoryListDelegateAdapter.ViewHolder>(CategoryListItem::class.java) {

    /**
     * A new factory is made for each outer holder, and each one is given the navigation proxy and
     * the events tracker.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        CategoryListHolderFactory(navigationControllerProxy, innerEventsTracker)
    )

    class ViewHolder internal constructor(
        view: View,
        holderFactory: (View) -> CategoryListHolder
    ) : BaseViewHolder<CategoryListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        // The inner adapter belongs to this holder alone, so each element row keeps its own tiles.
        private val adapter = simpleAdapter(R.layout.explore_two_category_item, holderFactory)

        init {
            listView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            listView.adapter = adapter
        }

        override fun bind(item: CategoryListItem) {
            titleView.text = item.data.title
            // Each bind replaces the row's tiles with this element's categories, kept in their
            // order.
            adapter.submitList(item.data.items.map { CategoryItem(it) })
        }
    }
}
