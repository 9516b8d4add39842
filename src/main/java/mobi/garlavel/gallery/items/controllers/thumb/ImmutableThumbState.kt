package mobi.garlavel.gallery.items.controllers.thumb

import android.graphics.Bitmap

/**
 * A read-only view of an item's thumb state.
 */
interface ImmutableThumbState {
    val status: ThumbStatus
    val needToBlur: Boolean
    val shouldShowThumb: Boolean
    val thumb: Bitmap?
}
