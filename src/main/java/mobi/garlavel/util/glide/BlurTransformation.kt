/*
 * Downsamples the source into a pooled ARGB_8888 bitmap, then blurs that bitmap's pixels in place
 * with a row pass followed by a column pass. The result keeps the reduced size and ignores
 * outWidth and outHeight. Radius and sampling feed the cache key, equality and hash, so Glide
 * reuses a result only for equal settings.
 */
package mobi.garlavel.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by sampling, then a box blur of the radius (in pixels of the
 * scaled image) runs across and down.
 */
class BlurTransformation(
    private val radius: Int,
    private val sampling: Int = 1
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling below 1 is treated as 1, which avoids division by zero. For example, 1080x720
        // at sampling 4 gives 270x180.
        val sample = sampling.coerceAtLeast(1)
        // A floor of 1 keeps a source narrower than the sample, for example 3 pixels at sampling
        // 4, at least one pixel wide instead of zero.
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas by 1/sample draws the whole source into the smaller bitmap, and
            // the filter flag smooths the reduction.
            scale(1f / sample, 1f / sample)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        // A radius of 0 or less returns only the downsampled copy.
        if (radius > 0) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            boxBlur(pixels, width, height, radius)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int) {
        // Sized to the longer side, so one buffer serves both the row and the column passes.
        val buffer = IntArray(maxOf(width, height))
        for (y in 0 until height) {
            blurLine(pixels, y * width, 1, width, radius, buffer)
        }
        for (x in 0 until width) {
            blurLine(pixels, x, width, height, radius, buffer)
        }
    }

    /**
     * Averages each pixel of one row (step 1) or column (step width) with its neighbours.
     */
    private fun blurLine(pixels: IntArray, start: Int, step: Int, length: Int, radius: Int, buffer: IntArray) {
        // Copying the line first keeps the averages based on the unblurred values of this pass,
        // not on pixels already written.
        for (i in 0 until length) {
            buffer[i] = pixels[start + i * step]
        }
        for (i in 0 until length) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var count = 0
            // The window is clipped at the edges, so with radius 2 the pixel at index 0 averages 3
            // pixels while a middle pixel averages 5.
            val from = maxOf(0, i - radius)
            val to = minOf(length - 1, i + radius)
            for (j in from..to) {
                val color = buffer[j]
                // ushr keeps alpha non-negative. Each channel is averaged on its own with
                // truncating integer division.
                a += color ushr 24
                r += (color shr 16) and 0xFF
                g += (color shr 8) and 0xFF
                b += color and 0xFF
                count++
            }
            pixels[start + i * step] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "mobi.garlavel.util.glide.BlurTransformation"
    }
}
