package mobi.garlavel.gallery.content

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * The adapter's items at one moment (null where the data was freed), as the gallery's items data publishes them.
 */
class GalleryAdapterItemsContainer(
    val content: List<GalleryAdapterItem?>
)
