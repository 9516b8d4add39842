/*
 * Shows snackbar notifications, from a string resource id or from plain text, on the gallery
 * fragment's content coordinator, with an optional delay that defaults to zero. Cleanup is left to
 * the snack helper.
 */
package mobi.garlavel.gallery_new

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.util.SnackHelper

@GalleryScope
class NewGallerySnackViewer @Inject constructor(private val snackHelper: SnackHelper,
                             private val galleryFragment: NewGalleryFragment) {

    /**
     * JvmOverloads gives Java callers a variant without the delay argument.
     */
    @JvmOverloads
    fun showNotification(textId: Int, delay: Long = 0) {
        snackHelper.showNotification(galleryFragment.contentCoordinator, textId, delay)
    }

    @JvmOverloads
    fun showNotification(text: String, delay: Long = 0) {
        snackHelper.showNotification(galleryFragment.contentCoordinator, text, delay)
    }

    fun destroy() {
        snackHelper.destroy()
    }

}
