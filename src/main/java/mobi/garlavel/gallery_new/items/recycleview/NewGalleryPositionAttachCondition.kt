package mobi.garlavel.gallery_new.items.recycleview

import kotlin.math.abs
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * A page is attached while it is within the offscreen page limit of the central page. The
 * vertical feed shows more than one item at a time, so it keeps one more page on each side.
 */
class NewGalleryPositionAttachCondition(
    private val offscreenPageLimit: Int,
    private val verticalFeedCriterion: VerticalFeedCriterion
) {

    fun isPositionValidToBind(position: Int, centralPosition: Int): Boolean {
        val limit = if (verticalFeedCriterion.isVerticalFeedEnabled) offscreenPageLimit + 1 else offscreenPageLimit
        return abs(position - centralPosition) <= limit
    }
}
