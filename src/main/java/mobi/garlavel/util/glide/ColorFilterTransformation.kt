/*
 * Draws the source onto a pooled bitmap of the same size through a SRC_ATOP PorterDuff filter. The
 * colour therefore covers only where the source has pixels, and its transparent parts stay
 * transparent. The colour feeds the cache key, equality and hash, so each colour gets its own
 * cached result.
 */
package mobi.garlavel.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Tints the image with the colour over its own pixels; a transparent colour leaves it as it is.
 */
class ColorFilterTransformation(@ColorInt private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Falls back to ARGB_8888 when the source reports no config.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // SRC_ATOP keeps the source's alpha and replaces its colour with the given one.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$color".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ColorFilterTransformation && other.color == color

    override fun hashCode(): Int = ID.hashCode() + color * 10

    private companion object {
        const val ID = "mobi.garlavel.util.glide.ColorFilterTransformation"
    }
}
