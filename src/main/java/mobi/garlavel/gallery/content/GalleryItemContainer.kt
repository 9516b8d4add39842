package mobi.garlavel.gallery.content

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.rest.content.GarlaVel

/**
 * The gallery's current item: its adapter item and, for content items, the content.
 */
class GalleryItemContainer(
    val content: GarlaVel?,
    val adapterItem: GalleryAdapterItem?
)
