package mobi.garlavel.gallery.tutorials.base

import android.view.ViewGroup

/**
 * Puts the gallery's tutorial overlays over its view.
 */
interface GalleryTutorialOverlayController {

    fun attach(parent: ViewGroup)

    fun detach()
}
