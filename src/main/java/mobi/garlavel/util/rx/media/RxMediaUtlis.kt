/*
 * Wraps blocking Android media reads as RxJava Observables that do their work when subscribed:
 * video size and duration come from a MediaMetadataRetriever, and full or sliced bitmaps come from
 * a content Uri. The Uri-based size reader sets the retriever's data source in one step, switches
 * to the retriever-based size reader, and releases the retriever in doFinally once the stream ends
 * or is disposed. The bitmap readers close their input stream through use and turn a null stream
 * into an IOException.
 */
package mobi.garlavel.util.rx.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.bitmap.SlicedBitmapProxy
import co.`milavia`.bricks.utils.ExifUtils
import io.reactivex.Observable
import java.io.IOException

/**
 * Read [Size] from a video file [Uri].
 */
@WorkerThread
fun getVideoSizePx(context: Context, uri: Uri): Observable<Size> {
    // The retriever is created when this function is called, not on subscription, so every
    // subscription to the returned Observable shares this one instance.
    val retriever = MediaMetadataRetriever()
    // The callable yields Unit, and switchMap only waits for it, so size reading starts after the
    // data source is set.
    return Observable.fromCallable { setRetrieverDataSource(retriever, context, uri) }
            .switchMap { switchToVideoSize(retriever, it) }
            .doFinally { releaseRetriever(retriever) }
}

/**
 * Read video [Size].
 */
@WorkerThread
fun getVideoSizePx(retriever: MediaMetadataRetriever): Observable<Size> {
    return Observable.fromCallable { readVideoSize(retriever) }
}

/**
 * Read video duration.
 */
@WorkerThread
fun getVideoDurationMillis(retriever: MediaMetadataRetriever): Observable<Long> {
    return Observable.fromCallable { readVideoDurationMillis(retriever) }
}

/**
 * Read [Bitmap] from a given [Uri].
 */
@WorkerThread
fun fetchImageBitmapFromStorage(context: Context, uri: Uri): Observable<Bitmap> {
    return Observable.fromCallable { readBitmapFromUri(context, uri) }
}

/**
 * Read [SlicedBitmap] from a given [Uri].
 */
@WorkerThread
fun fetchImageSlicedBitmapFromStorage(context: Context, uri: Uri): Observable<SlicedBitmap> {
    return Observable.fromCallable { readSlicedBitmapFromUri(context, uri) }
}

@Throws(IOException::class)
private fun readBitmapFromUri(context: Context, uri: Uri): Bitmap {
    return (context.contentResolver.openInputStream(uri)
            ?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException())
}

@Throws(IOException::class)
private fun readSlicedBitmapFromUri(context: Context, uri: Uri): SlicedBitmap {
    // The EXIF orientation is read from the uri before the stream is opened for decoding. It
    // reaches the sliced bitmap creator through the load meta.
    val orientation = ExifUtils.parse(context, uri)
    val meta = BitmapLoadMeta.Builder().setOrientation(orientation).build()

    return (context.contentResolver.openInputStream(uri)
            ?.use { SlicedBitmapProxy.get().create(it, meta) }
            ?: throw IOException())
}

private fun setRetrieverDataSource(retriever: MediaMetadataRetriever, context: Context, uri: Uri) {
    retriever.setDataSource(context, uri)
}

@Suppress("UNUSED_PARAMETER")
private fun switchToVideoSize(retriever: MediaMetadataRetriever, unit: Unit): Observable<Size> {
    return getVideoSizePx(retriever)
}

@Throws(IOException::class)
private fun releaseRetriever(retriever: MediaMetadataRetriever) {
    retriever.release()
}

private fun readVideoSize(retriever: MediaMetadataRetriever): Size {
    val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
    // The rotation is compared as a string. With "90" or "270", width and height swap: a stored
    // 1920x1080 video becomes Size(1080, 1920). Any other value, including null, keeps the stored
    // order.
    val rotated = (rotation == "90" || rotation == "270")
    val width = retriever.extractMetadata(
            if (rotated) {
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            } else {
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            }
    )!!.toInt()
    val height = retriever.extractMetadata(
            if (rotated) {
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            } else {
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            }
    )!!.toInt()
    return Size(width, height)
}

private fun readVideoDurationMillis(retriever: MediaMetadataRetriever): Long {
    // The duration string is parsed directly as milliseconds.
    return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
}
