/*
 * Two-valued scroll state: either ACTIVE or INACTIVE.
 */
package mobi.garlavel.gallery.scroll

enum class ScrollState {
    ACTIVE,
    INACTIVE
}
