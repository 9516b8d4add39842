package mobi.garlavel.gallery.analytics

/**
 * Used outside the ranking session time experiment: counts nothing and reports no position.
 */
class FakeContentViewedPositionController : ContentViewedPositionController {

    override fun attach() {}

    override fun detach() {}

    override fun handleContentViewed(adapterPosition: Int) {}

    override fun getContentViewedPosition(): Int? = null
}
