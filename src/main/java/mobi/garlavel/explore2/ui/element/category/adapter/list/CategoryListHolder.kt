/*
 * Category tile holder: bind shows the category name and wires a tap to a click handler that is
 * made once for the holder; unbind removes the tap again.
 */
package mobi.garlavel.explore2.ui.element.category.adapter.list

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.main.NavigationControllerProxy

/**
 * A category tile: its name; a tap opens the category's content grid (CategoryClickHandler).
 */
internal class CategoryListHolder(
    view: View,
    val navigationControllerProxy: NavigationControllerProxy,
    val innerEventsTracker: InnerEventsTracker
) : BaseViewHolder<CategoryItem>(view) {

    private val nameView: TextView = view.findViewById(R.id.exploreTwoCategoryName)
    /**
     * Created once per holder rather than on every bind, and given this holder itself; it is
     * called like a function with the tapped category.
     */
    private val clickHandler = CategoryClickHandler(this)

    override fun bind(item: CategoryItem) {
        nameView.text = item.category.name
        itemView.setOnClickListener { clickHandler(item.category) }
    }

    /**
     * Removes the listener that captured the previous category, so a reused tile cannot open it.
     */
    override fun unbind() {
        itemView.setOnClickListener(null)
    }
}
