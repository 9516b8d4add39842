/*
 * Centre-crops bitmaps for Glide, scaling them to fill the requested size and trimming the
 * overflow, reusing pool bitmaps. Equality, hash and disk cache key all come from one constant id.
 */
package co.`milavia`.bricks.bitmaptransformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops an ad's image to fill the target size, keeping its centre. */
class AdImageCropTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * Every instance equals every other, matching the shared hash and cache key, so Glide can
     * reuse cached results across instances.
     */
    override fun equals(other: Any?): Boolean = other is AdImageCropTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "co.milavia.bricks.bitmaptransformations.AdImageCropTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
