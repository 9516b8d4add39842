package mobi.garlavel.util

/**
 * The window insets a view gets, in pixels: left, top and right are the system bars'; bottom is
 * the keyboard's height above the navigation bar, 0 while the keyboard is closed.
 */
data class ViewInset(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
