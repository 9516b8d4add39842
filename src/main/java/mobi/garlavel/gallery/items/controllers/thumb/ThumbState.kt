/*
 * A mutable thumb state; code holding it as ImmutableThumbState sees each change in place.
 */
package mobi.garlavel.gallery.items.controllers.thumb

import android.graphics.Bitmap

class ThumbState(
    override var status: ThumbStatus,
    override var needToBlur: Boolean,
    override var shouldShowThumb: Boolean,
    override var thumb: Bitmap? = null
) : ImmutableThumbState
