package mobi.garlavel.bans.user

import android.view.View
import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * A popup shown over a screen's content. While attached it may freeze the screen's gallery through
 * the UX state controller (null where the screen has no gallery).
 */
interface PopupViewController {

    fun attach(view: View, uxStateController: GalleryUXStateController?)

    fun detach()
}
