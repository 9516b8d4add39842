/*
 * Looks up an ExtraElement of a given type among the current gallery items, returning the first
 * match in list order, or null when the data, its value, its content or any match is missing.
 */
package mobi.garlavel.gallery.items.elements.utils

import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.content.GalleryItemsData
import mobi.garlavel.rest.content.extraElements.ExtraElement

object ExtraElementsPayloadUtil {

    fun getItemExtraElement(galleryItemsData: GalleryItemsData?, @ExtraElement.ExtraElementType type: String): ExtraElement? {
        val galleryAdapterItemsContainer = galleryItemsData?.galleryItems?.value
        val galleryItems = galleryAdapterItemsContainer?.content ?: return null
        for (galleryAdapterItem in galleryItems) {
            // Null entries are skipped, and the cast below relies on this type tag matching the
            // item's class.
            if (galleryAdapterItem != null && galleryAdapterItem.type!! == "TYPE_EXTRA_ELEMENT") {
                val emailExtraElementItem = galleryAdapterItem as GalleryAdapterExtraElementItem
                if (emailExtraElementItem.extraElementType == type) {
                    return emailExtraElementItem.extraElement
                }
            }
        }
        return null
    }
}
