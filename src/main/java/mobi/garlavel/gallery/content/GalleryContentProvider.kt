package mobi.garlavel.gallery.content

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Gives activity-wide access to the content data of the gallery that is on screen. Only the
 * gallery that attached its data may detach it.
 */
@ActivityScope
class GalleryContentProvider @Inject constructor() {

    var currentData: GalleryContentData? = null
        private set

    fun attachCurrentData(data: GalleryContentData) {
        currentData = data
    }

    fun detachCurrentData(data: GalleryContentData) {
        if (currentData === data) {
            currentData = null
        }
    }
}
