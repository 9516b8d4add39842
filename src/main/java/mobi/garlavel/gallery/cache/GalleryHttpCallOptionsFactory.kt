package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.bitmap.SlicedBitmapProxy
import co.`milavia`.bricks.nets.client.HttpCallOptions
import java.io.File
import java.io.InputStream
import javax.inject.Inject

/**
 * How a downloaded gallery file is turned into what its page shows: pictures and YouTube
 * screenshots are decoded into sliced bitmaps, an old gif is handed over as a file, and a video
 * needs nothing decoded (its page plays the cache file itself).
 */
class GalleryHttpCallOptionsFactory @Inject constructor() {

    fun createPicturesOptions(): HttpCallOptions<SlicedBitmap> = slicedBitmapOptions()

    fun createYoutubeOptions(): HttpCallOptions<SlicedBitmap> = slicedBitmapOptions()

    fun createGifOptions(): HttpCallOptions<File> = HttpCallOptions.fileOptions()

    fun createVideoOptions(): HttpCallOptions<File> = object : HttpCallOptions<File>() {
        override fun readResult(body: InputStream, contentType: String?): File? = null
    }

    private fun slicedBitmapOptions(): HttpCallOptions<SlicedBitmap> = object : HttpCallOptions<SlicedBitmap>() {
        override fun readResult(body: InputStream, contentType: String?): SlicedBitmap? =
            SlicedBitmapProxy.get().create(body, BitmapLoadMeta.defaultsInmutable()).takeUnless { it.isEmpty() }
    }
}
