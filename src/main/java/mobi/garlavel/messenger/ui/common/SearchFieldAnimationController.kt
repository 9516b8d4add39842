package mobi.garlavel.messenger.ui.common

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * Shows and hides a screen's search field: the change is animated over the activity's content.
 * The screen covers the one it was opened over, whose toolbar action stays as it is.
 */
class SearchFieldAnimationController @Inject constructor(
    private val messengerToolbarHelper: MessengerToolbarHelper,
    private val galleryViewProvider: GalleryViewProvider
) {

    fun show(searchField: View) {
        beginTransition()
        searchField.visibility = View.VISIBLE
    }

    fun hide(searchField: View) {
        beginTransition()
        searchField.visibility = View.GONE
    }

    private fun beginTransition() {
        (galleryViewProvider.contentView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }
}
