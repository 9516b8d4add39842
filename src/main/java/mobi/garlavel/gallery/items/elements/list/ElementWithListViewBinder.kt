/*
 * Combines a header binder and a list binder over one composite view holder and forwards each
 * lifecycle call to both. attach handles the header first, then the list, then decorates the root
 * view. detach, bindData and unbindData call the list first, then the header. The data type is
 * Unit, so bindData carries no content. Callers configure the children through setupHeader and
 * setupList instead.
 */
package mobi.garlavel.gallery.items.elements.list

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.list.header.ElementWithListHeaderViewBinder
import mobi.garlavel.gallery.items.elements.list.list.ElementWithListListViewBinder

class ElementWithListViewBinder @Inject constructor(
    val headerViewBinder: ElementWithListHeaderViewBinder,
    val listViewBinder: ElementWithListListViewBinder,
    elementItemDecorator: ElementItemDecorator
) : ViewBinder<ElementWithListViewHolder, Unit> {

    private val itemDecorator = elementItemDecorator

    /**
     * The decorator runs on every attach, on the whole root view and not on either part.
     */
    override fun attach(viewHolder: ElementWithListViewHolder) {
        headerViewBinder.attach(viewHolder.headerViewHolder)
        listViewBinder.attach(viewHolder.listViewHolder)
        itemDecorator.decorate(viewHolder.view)
    }

    override fun detach(viewHolder: ElementWithListViewHolder) {
        listViewBinder.detach(viewHolder.listViewHolder)
        headerViewBinder.detach(viewHolder.headerViewHolder)
    }

    override fun bindData(viewHolder: ElementWithListViewHolder, data: Unit) {
        listViewBinder.bindData(viewHolder.listViewHolder, data)
        headerViewBinder.bindData(viewHolder.headerViewHolder, data)
    }

    override fun unbindData(viewHolder: ElementWithListViewHolder) {
        listViewBinder.unbindData(viewHolder.listViewHolder)
        headerViewBinder.unbindData(viewHolder.headerViewHolder)
    }

    /**
     * Gives the caller the header binder itself; unlike setupList, it needs no view holder.
     */
    fun setupHeader(setup: (ElementWithListHeaderViewBinder) -> Unit) {
        setup.invoke(headerViewBinder)
    }

    /**
     * Needs a view holder because the RecyclerView is reached through that holder's list part.
     */
    fun setupList(
        viewHolder: ElementWithListViewHolder,
        setup: (RecyclerView) -> Unit
    ) {
        listViewBinder.setupList(viewHolder.listViewHolder, setup)
    }
}
