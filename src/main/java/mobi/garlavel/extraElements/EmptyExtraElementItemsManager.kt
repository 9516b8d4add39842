/*
 * Implements the items-manager contract with no page-change behaviour: attach and detach only tell
 * ExtraElementListeners, passing this manager, that items changed or were cleared.
 */
package mobi.garlavel.extraElements

import gallery.extra.ExtraElementListeners
import mobi.garlavel.gallery.adapter.GalleryAdapter

/**
 * Items manager that does nothing on page changes
 */
class EmptyExtraElementItemsManager : ExtraElementItemsManagerInterface {

    override fun attach() {
        ExtraElementListeners.notifyItemsChanged(this)
    }

    override fun detach() {
        ExtraElementListeners.notifyItemsCleared(this)
    }

    /**
     * Ignores every central page change, whatever the adapter or positions.
     */
    override fun onCentralPageChanged(
        galleryAdapter: GalleryAdapter?,
        oldPosition: Int,
        position: Int
    ) = Unit
}
