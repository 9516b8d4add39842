/*
 * Whether an item's content is blurred, and the blur's reason.
 */
package mobi.garlavel.gallery.items.blur

enum class BlurContentType {
    NONE,
    FROM_BLOCKED_USER
}
