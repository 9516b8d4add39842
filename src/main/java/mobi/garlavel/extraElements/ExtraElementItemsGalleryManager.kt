package mobi.garlavel.extraElements

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem

/**
 * Places the session's extra elements into one gallery. Moving forward, the next element the
 * provider allows is put a couple of pages ahead, one waiting element at a time; an element counts
 * as viewed, and leaves the provider, once its page becomes the central one.
 */
class ExtraElementItemsGalleryManager(
    private val extraElementsProvider: ExtraElementsProviderInterface,
    private val trackingValueProvider: TrackingValueProvider
) : ExtraElementItemsManagerInterface {

    override fun attach() {
        ExtraElementListeners.notifyItemsChanged(this)
    }

    override fun detach() {
        ExtraElementListeners.notifyItemsCleared(this)
    }

    override fun onCentralPageChanged(galleryAdapter: GalleryAdapter?, oldPosition: Int, position: Int) {
        val adapter = galleryAdapter ?: return
        val items = adapter.items

        (items.getOrNull(position) as? GalleryAdapterExtraElementItem)?.let {
            extraElementsProvider.removeViewedElement(trackingValueProvider, it.extraElement)
        }

        if (position <= oldPosition || !extraElementsProvider.hasElements()) {
            return
        }
        if (items.drop(position + 1).any { it is GalleryAdapterExtraElementItem }) {
            return
        }
        val insertPosition = position + INSERT_DISTANCE
        if (insertPosition > items.size) {
            return
        }
        val element = extraElementsProvider.getElementToShow(trackingValueProvider) ?: return
        adapter.insertExtraElementItem(insertPosition, GalleryAdapterExtraElementItem(element))
        ExtraElementListeners.notifyItemsChanged(this)
    }

    private companion object {
        const val INSERT_DISTANCE = 2
    }
}
