package mobi.garlavel.gallery.content

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Gives activity-wide access to the items of the gallery that is on screen. Only the gallery that
 * attached its data may detach it.
 */
@ActivityScope
class GalleryItemsProvider @Inject constructor() {

    var itemsData: GalleryItemsData? = null
        private set

    fun attachData(data: GalleryItemsData) {
        itemsData = data
    }

    fun detachData(data: GalleryItemsData) {
        if (itemsData === data) {
            itemsData = null
        }
    }
}
