package mobi.garlavel.extraElements

import mobi.garlavel.gallery.adapter.GalleryAdapter

/**
 * Places extra element items (promos, suggestions) into a gallery as its central page moves.
 */
interface ExtraElementItemsManagerInterface {

    fun attach()

    fun detach()

    fun onCentralPageChanged(galleryAdapter: GalleryAdapter?, oldPosition: Int, position: Int)
}
