/*
 * Glide transformation that crops logoHeight rows of pixels off the bottom of the bitmap, keeping
 * the full width and ignoring the requested output size.
 */
package mobi.garlavel.notifications.fullscreen

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class CutOffLogo(private val logoHeight: Int = 20) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("mobi.garlavel.notifications.fullscreen.CutOffLogo:$logoHeight".toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return toTransform.run {
            // For example, a 200-pixel-tall bitmap with the default of 20 yields 180 rows, so the
            // height must exceed logoHeight.
            Bitmap.createBitmap(this, 0, 0, width, height - logoHeight)
        }
    }
}
