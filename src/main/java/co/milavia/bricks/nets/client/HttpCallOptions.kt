package co.`milavia`.bricks.nets.client

import android.graphics.Bitmap
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmapProxy
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * How [BricksHttpClient] treats an answer's body: [readResult] turns it into the call's result.
 * [useCache] lets an answer come from, and go to, the client's HTTP cache.
 */
abstract class HttpCallOptions<T> @JvmOverloads constructor(val useCache: Boolean = true) {

    @Throws(IOException::class)
    abstract fun readResult(body: InputStream, contentType: String?): T?

    companion object {

        /** Drops the body: for calls made only for their effect. */
        @JvmField
        val hollowOptions: HttpCallOptions<Void> = object : HttpCallOptions<Void>(false) {
            override fun readResult(body: InputStream, contentType: String?): Void? = null
        }

        /** Saves the body to a temporary file. */
        @JvmStatic
        fun fileOptions(): HttpCallOptions<File> = object : HttpCallOptions<File>() {
            override fun readResult(body: InputStream, contentType: String?): File? =
                BricksHttpClient.instance.saveToTempFile(body, null, null)
        }

        /** Decodes the body into a bitmap as [meta] says (its pieces drawn into one bitmap). */
        @JvmStatic
        fun loadOptions(meta: BitmapLoadMeta): HttpCallOptions<Bitmap> = object : HttpCallOptions<Bitmap>() {
            override fun readResult(body: InputStream, contentType: String?): Bitmap? {
                val sliced = SlicedBitmapProxy.get().create(body, meta)
                if (sliced.isEmpty()) return null
                if (sliced.getPiecesCount() == 1) return sliced.pieces[0].bitmap
                val result = Bitmap.createBitmap(sliced.width, sliced.height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(result)
                sliced.pieces.forEach { canvas.drawBitmap(it.bitmap, null, it.drawRect, null) }
                sliced.pieces.forEach { it.bitmap.recycle() }
                return result
            }
        }
    }
}
