/*
 * Holds the two directions of scrolling through the pages: forward and backward.
 */
package mobi.garlavel.gallery

enum class ScrollDirection {
    FORWARD,
    BACKWARD
}
