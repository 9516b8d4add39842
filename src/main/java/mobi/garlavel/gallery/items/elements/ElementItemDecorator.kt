package mobi.garlavel.gallery.items.elements

import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Gives an extra element page its frame: in the vertical feed the element sits inset from the
 * screen edges like a card; in the pager it fills the page.
 */
class ElementItemDecorator @Inject constructor(
    private val verticalFeedCriterion: VerticalFeedCriterion
) {

    fun decorate(view: View) {
        if (verticalFeedCriterion.isVerticalFeedEnabled) {
            val inset = view.resources.getDimensionPixelSize(R.dimen.gallery_element_vertical_feed_inset)
            view.setPadding(inset, view.paddingTop, inset, view.paddingBottom)
        }
    }
}
