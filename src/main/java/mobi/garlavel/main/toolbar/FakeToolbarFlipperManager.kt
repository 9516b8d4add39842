package mobi.garlavel.main.toolbar

/**
 * Outside the main screen there is no toolbar to flip.
 */
class FakeToolbarFlipperManager : ToolbarFlipperManager {

    override fun setSecondaryTitle(secondaryTitle: String?) {
        // do nothing
    }

    override fun setToolbarAlpha(alpha: Float) {
        // do nothing
    }

    override fun showTitleIcons(show: Boolean) {
        // do nothing
    }

    override fun twistToMainTitle() {
        // do nothing
    }

    override fun twistToSecondaryTitle() {
        // do nothing
    }
}
