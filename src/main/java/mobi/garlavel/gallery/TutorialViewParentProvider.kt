package mobi.garlavel.gallery

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Where the gallery's tutorial notifications are added: the activity's content view.
 */
@GalleryScope
class TutorialViewParentProvider @Inject constructor(
    private val galleryViewProvider: GalleryViewProvider
) {

    fun getViewParentForNotification(): ViewGroup = galleryViewProvider.contentView as ViewGroup
}
