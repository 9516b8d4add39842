/*
 * Adapts Glide's LruBitmapPool to the app's BitmapPool by handing every call straight to it; the
 * size-only get asks for ARGB_8888.
 */
package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

/** A [BitmapPool] over Glide's LRU pool of [maxSizeBytes]. */
internal class GlideBackedBitmapPool(maxSizeBytes: Long) : BitmapPool {

    /**
     * The pooled bitmaps together stay within maxSizeBytes; past that, the least recently used
     * ones are evicted.
     */
    private val pool = LruBitmapPool(maxSizeBytes)

    override fun get(width: Int, height: Int): Bitmap = get(width, height, Bitmap.Config.ARGB_8888)

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = pool.get(width, height, config)

    override fun put(bitmap: Bitmap) {
        pool.put(bitmap)
    }

    override fun clearMemory() {
        pool.clearMemory()
    }

    override fun trimMemory(level: Int) {
        pool.trimMemory(level)
    }
}
