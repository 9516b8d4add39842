package mobi.garlavel.gallery.analytics

/**
 * Counts the position of the viewed content within a session for the analytics events.
 */
interface ContentViewedPositionController {

    fun attach()

    fun detach()

    fun handleContentViewed(adapterPosition: Int)

    fun getContentViewedPosition(): Int?
}
