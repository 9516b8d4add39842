/*
 * The stage of an item's thumb: undefined, loading, shown, or not loaded.
 */
package mobi.garlavel.gallery.items.controllers.thumb

enum class ThumbStatus {
    UNDEFINED,
    LOADING,
    SHOWN,
    NOT_LOADED
}
