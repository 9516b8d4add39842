package mobi.garlavel.main.toolbar

/**
 * Flips the main screen's toolbar between the section title and a secondary title (e.g. the name
 * of what the screen shows).
 */
interface ToolbarFlipperManager {
    fun setSecondaryTitle(secondaryTitle: String?)

    fun setToolbarAlpha(alpha: Float)

    fun showTitleIcons(show: Boolean)

    fun twistToMainTitle()

    fun twistToSecondaryTitle()
}
