package mobi.garlavel.gallery.items.recycleview.base

import mobi.garlavel.rv.AppearingItem

/**
 * Gives the item shown at an adapter position, for the visibility controller to show or hide.
 */
interface AppearingItemProvider {

    /**
     * Null when no item at that position reacts to appearing.
     */
    fun getViewItemByPosition(position: Int): AppearingItem?
}
