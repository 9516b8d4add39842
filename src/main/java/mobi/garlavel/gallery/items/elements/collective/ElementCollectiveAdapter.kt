/*
 * Wraps each GarlaVel entry in an adapter item, all with one shared view type, and replaces the
 * adapter's whole content on every call before asking for a full redraw.
 */
package mobi.garlavel.gallery.items.elements.collective

import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.GarlaVel

class ElementCollectiveAdapter(
    factory: ViewBinderRecyclerViewAdapter.Factory
) : ViewBinderRecyclerViewAdapter(factory) {

    /**
     * Replaces rather than appends, so an empty feed clears the list.
     */
    fun setContent(feed: List<GarlaVel>) {
        val items = mutableListOf<GenericAdapterItem<*>>()
        items.addAll(feed.map { GenericAdapterItem(it, CONTENT_VIEW_TYPE) })

        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        const val CONTENT_VIEW_TYPE = 0
    }
}
