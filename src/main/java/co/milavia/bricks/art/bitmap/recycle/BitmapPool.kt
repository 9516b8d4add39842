package co.`milavia`.bricks.art.bitmap.recycle

import android.graphics.Bitmap

/** Reuses bitmaps of the same size and config instead of allocating new ones. */
interface BitmapPool {

    /** A bitmap of this size in ARGB_8888, taken from the pool (erased) or newly made. */
    operator fun get(width: Int, height: Int): Bitmap

    operator fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /** Gives [bitmap] back to the pool; the caller must not use it afterwards. */
    fun put(bitmap: Bitmap)

    fun clearMemory()

    /** Frees what the system's memory [level] (ComponentCallbacks2.TRIM_MEMORY_*) asks for. */
    fun trimMemory(level: Int)
}
