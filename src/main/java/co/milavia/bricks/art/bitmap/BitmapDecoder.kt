package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Decodes and encodes bitmaps with the app's defaults. */
class BitmapDecoder private constructor() {

    /** [bitmap] compressed as [format] at [quality] (0-100). */
    fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(format, quality, stream)
        return stream.toByteArray()
    }

    companion object {

        private val instance by lazy { BitmapDecoder() }

        @JvmStatic
        fun get(): BitmapDecoder = instance

        /** ARGB_8888, no density scaling: pixels as stored. */
        @JvmStatic
        fun getBaseDefaultOptions(): BitmapFactory.Options =
            BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inScaled = false
                inMutable = false
            }
    }
}
