/*
 * Binds a headered list's RecyclerView. attach marks it fixed-size, detach clears its adapter, and
 * setupList passes the RecyclerView to a lambda the caller supplies so the caller can configure
 * it.
 */
package mobi.garlavel.gallery.items.elements.list.list

import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.arch.view.binder.ViewBinder
import javax.inject.Inject

class ElementWithListListViewBinder @Inject constructor() : ViewBinder<ElementWithListListViewHolder, Unit> {

    override fun bindData(viewHolder: ElementWithListListViewHolder, data: Unit) = Unit

    override fun attach(viewHolder: ElementWithListListViewHolder) {
        viewHolder.elementList.setHasFixedSize(true)
    }

    /**
     * Dropping the adapter means the RecyclerView no longer holds a reference to it after the
     * holder is detached.
     */
    override fun detach(viewHolder: ElementWithListListViewHolder) {
        viewHolder.elementList.adapter = null
    }

    fun setupList(viewHolder: ElementWithListListViewHolder, setup: (RecyclerView) -> Unit) {
        setup(viewHolder.elementList)
    }
}
