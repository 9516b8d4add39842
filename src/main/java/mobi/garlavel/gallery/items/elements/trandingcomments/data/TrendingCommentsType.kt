/*
 * Three named variants, declared with no data or behaviour of their own.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments.data

enum class TrendingCommentsType {
    DEFAULT,
    WITH_THUMB,
    WITHOUT_THUMB
}
