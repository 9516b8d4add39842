package co.`milavia`.bricks.art.bitmap

import android.graphics.Rect
import androidx.exifinterface.media.ExifInterface

/**
 * How to load a bitmap: the EXIF [orientation] to turn it upright, the part to keep ([crop],
 * margins cut from the left, right, top and bottom in the rect's fields; null keeps all) and
 * whether the result must be mutable. [tag] names the source, e.g. its url.
 */
class BitmapLoadMeta private constructor(
    val orientation: Int,
    val crop: Rect?,
    val isMutable: Boolean,
    val tag: String?
) {

    class Builder {
        private var orientation = ExifInterface.ORIENTATION_NORMAL
        private var crop: Rect? = null
        private var isMutable = true
        private var tag: String? = null

        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun setCrop(crop: Rect?) = apply { this.crop = crop }

        fun setIsMutable(isMutable: Boolean) = apply { this.isMutable = isMutable }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun build() = BitmapLoadMeta(orientation, crop, isMutable, tag)
    }

    companion object {

        /** Upright, whole and mutable. */
        @JvmStatic
        fun defaults(tag: String?): BitmapLoadMeta = Builder().setTag(tag).build()

        /** Upright and whole, not mutable. */
        @JvmStatic
        fun defaultsInmutable(): BitmapLoadMeta = Builder().setIsMutable(false).build()
    }
}
