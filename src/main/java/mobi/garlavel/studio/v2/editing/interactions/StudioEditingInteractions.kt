/*
 * Each prepare method wraps its work in Observable.fromCallable, so nothing runs until
 * subscription. Each emits one copy of the content with the edits attached, and its file writes
 * run on whatever scheduler the caller subscribes on. Files go to the activity's cache directory
 * under fixed names, so each preparation of the same kind overwrites the previous file.
 * proceedContentForPublish comes last and hands the prepared content to root navigation.
 */
package mobi.garlavel.studio.v2.editing.interactions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.StudioPublishFragment

/**
 * Turns the edits made on the editing screen into the content that goes to publishing, and opens
 * the publish screen. A picture is drawn with its crop and caption into a new file; for gifs and
 * videos the caption is saved as a picture of its own and the edits travel with the content to
 * the publish services.
 */
class StudioEditingInteractions @Inject constructor(
    private val activity: AppCompatActivity,
    private val rootNavigationController: RootNavigationController,
    private val bitmapPool: BitmapPool,
    private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    @WorkerThread
    fun prepareImageForPublish(
        content: StudioMediaContent,
        drawable: Drawable,
        crop: StudioCrop?,
        caption: StudioCaption?,
        captionBitmap: Bitmap?
    ): Observable<StudioMediaContent> = Observable.fromCallable {
        // The output keeps the drawable's intrinsic size, and createBitmap throws if either
        // dimension is not positive.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds cover the whole bitmap so the drawable fills the canvas.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        if (caption != null && captionBitmap != null) {
            // The caption is scaled to the image width while keeping its aspect ratio, e.g. a
            // 500×100 caption on a 1000-wide image becomes 100*1000/500 = 200 tall. Multiplying
            // before dividing keeps integer precision, and coerceAtLeast(1) avoids division by
            // zero.
            val captionHeight = captionBitmap.height * width / captionBitmap.width.coerceAtLeast(1)
            // TOP pins the caption to the top edge, and any other direction puts it at the bottom,
            // e.g. height 800 with caption height 200 gives top 600.
            val top = if (caption.direction == StudioCaptionDirection.TOP) 0 else height - captionHeight
            // A null source rectangle draws the whole caption bitmap scaled into the destination.
            canvas.drawBitmap(captionBitmap, null, Rect(0, top, width, top + captionHeight), null)
        }
        // Written at quality 100 under a fixed name, which replaces the previous prepared picture.
        val file = saveBitmap(bitmap, "studio_image_for_publish.jpg", Bitmap.CompressFormat.JPEG)
        // The drawn bitmap is recycled once saved, so only the file remains.
        bitmap.recycle()
        val uri = Uri.fromFile(file)
        // Both uri and thumbUri point to the new file, and the crop is recorded on the content
        // rather than drawn into the file.
        content.copy(uri = uri, thumbUri = uri, caption = caption, crop = crop)
    }

    @WorkerThread
    fun prepareGifForPublish(
        content: StudioMediaContent,
        crop: StudioCrop?,
        caption: StudioCaption?,
        captionBitmap: Bitmap?
    ): Observable<StudioMediaContent> = Observable.fromCallable {
        // The gif is passed on unchanged, and only the caption is rendered into a PNG file.
        content.copy(caption = saveCaption(caption, captionBitmap, "studio_gif_caption.png"), crop = crop)
    }

    @WorkerThread
    fun prepareVideoForPublish(
        content: StudioMediaContent,
        mute: Boolean,
        caption: StudioCaption?,
        captionBitmap: Bitmap?,
        trim: StudioTrim?,
        crop: StudioCrop?
    ): Observable<StudioMediaContent> = Observable.fromCallable {
        // Mute, trim and crop are stored as given, and only the caption is rendered to a file.
        content.copy(
            caption = saveCaption(caption, captionBitmap, "studio_video_caption.png"),
            mute = mute,
            trim = trim,
            crop = crop
        )
    }

    fun proceedContentForPublish(content: StudioMediaContent) {
        // Navigates by the publish fragment's name string, with the prepared content in its
        // arguments.
        rootNavigationController.navigateTo("StudioPublishFragment", StudioPublishFragment.fillArgs(content))
    }

    private fun saveCaption(caption: StudioCaption?, captionBitmap: Bitmap?, fileName: String): StudioCaption? {
        // Without both a caption and its bitmap, the caption is returned unchanged, and it may be
        // null.
        if (caption == null || captionBitmap == null) return caption
        val file = saveBitmap(captionBitmap, fileName, Bitmap.CompressFormat.PNG)
        // PNG keeps any transparency in the caption bitmap, whereas the picture path writes JPEG.
        return caption.copy(captionUri = Uri.fromFile(file))
    }

    private fun saveBitmap(bitmap: Bitmap, fileName: String, format: Bitmap.CompressFormat): File {
        // A fixed name in the cache directory, so a second call with the same name overwrites the
        // first file.
        val file = File(activity.cacheDir, fileName)
        // use closes the stream even if compress throws, and PNG ignores the quality value.
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return file
    }
}
