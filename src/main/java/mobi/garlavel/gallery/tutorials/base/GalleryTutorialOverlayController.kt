package mobi.garlavel.gallery.tutorials.base

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Puts the gallery's tutorial overlays over its view: holds the gallery's view from attach to
 * detach.
 */
@GalleryScope
class GalleryTutorialOverlayController @Inject constructor() {

    private var parent: ViewGroup? = null

    fun attach(parent: ViewGroup) {
        this.parent = parent
    }

    fun detach() {
        parent = null
    }
}
