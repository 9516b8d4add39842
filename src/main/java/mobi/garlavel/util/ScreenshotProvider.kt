/*
 * Takes a bitmap of a view and saves it as a JPEG in app-private storage, giving the saved file's
 * path through an RxJava Observable. The view is captured in one of two ways. A GONE view is laid
 * out and drawn off screen at a given size. Any other view's tree is walked, and each leaf is
 * pasted at its screen position. All bitmaps come from the shared bitmap pool and go back to it
 * once drawn or saved. Nothing runs until the returned Observable is subscribed.
 */
package mobi.garlavel.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import co.`milavia`.bricks.extras.utils.FileUtils

import io.reactivex.Observable

import java.io.IOException

import javax.inject.Inject

class ScreenshotProvider @Inject constructor(
        private val context: Context,
        private val bitmapDecoder: BitmapDecoder,
        private val bitmapPoolProvider: BitmapPoolProvider) {

    /**
     * A GONE view with no size gives null, and so does any exception while drawing. Either way,
     * getScreenshot turns it into an IllegalStateException error.
     */
    private fun captureView(view: View, size: Point?): Bitmap? {
        return try {
            when (view.visibility) {
                View.GONE -> if (size != null) renderToPooledBitmap(view, size) else null
                else -> captureViewOnScreen(view)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Leaves and WebViews are drawn into their own pooled bitmap and then copied onto the canvas
     * at their screen position minus origin. For example, with origin (0,200) a leaf at (40,260)
     * lands at (40,60).
     */
    private fun drawViewTree(view: View, canvas: Canvas, origin: IntArray) {
        // Hidden subtrees add nothing, so their area stays as it was in the target bitmap.
        if (!view.isShown) {
            return
        }

        // WebViews are drawn as a whole instead of walking their children
        if (view !is WebView && view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                drawViewTree(child, canvas, origin)
            }
        } else {
            // Views with no width or height are skipped before any bitmap is taken from the pool.
            if (view.width > 0 && view.height > 0) {
                val bitmap = captureViewBitmap(view)
                val pos = IntArray(2)
                view.getLocationOnScreen(pos)
                pos[0] -= origin[0]
                pos[1] -= origin[1]
                canvas.drawBitmap(bitmap, pos[0].toFloat(), pos[1].toFloat(), null)
                // The leaf bitmap is only needed until it has been copied, so it goes straight
                // back to the pool.
                bitmapPoolProvider.bitmapPool.tryToRecycle(bitmap)
            }
        }
    }

    private fun renderToPooledBitmap(view: View, size: Point): Bitmap {
        val result = bitmapPoolProvider.bitmapPool.get(size.x, size.y)

        val canvas = Canvas(result)
        // Sets the view's bounds to the requested size before drawing, because a GONE view has not
        // been laid out.
        view.layout(0, 0, size.x, size.y)
        view.draw(canvas)
        return result
    }

    private fun captureViewBitmap(view: View): Bitmap {
        val result = bitmapPoolProvider.bitmapPool.get(view.width, view.height)

        return when {
            // A TextureView that has a surface copies its current content into the pooled bitmap.
            view is TextureView && view.isAvailable -> view.getBitmap(result)
            else -> {
                with(Canvas(result)) {
                    view.draw(this)
                }
                result
            }
        }
    }

    private fun captureViewOnScreen(view: View): Bitmap {
        // RGB_565 has no alpha channel and uses two bytes per pixel.
        val result = bitmapPoolProvider.bitmapPool.get(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)

        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        drawViewTree(view, canvas, pos)
        return result
    }

    private fun saveBitmapToFile(fileName: String,
                                 screenshot: Bitmap): Boolean {
        return try {
            val byteArray = bitmapDecoder.encode(screenshot, Bitmap.CompressFormat.JPEG, 90)
            FileUtils.save(context, fileName, byteArray)
            true
        } catch (e: Exception) {
            false
        } finally {
            // The screenshot goes back to the pool whether or not saving worked, so callers must
            // not use it afterwards.
            bitmapPoolProvider.bitmapPool.tryToRecycle(screenshot)
        }
    }

    private fun saveScreenshotObservable(screenshotFileName: String,
                                         screenshot: Bitmap): Observable<String> {
        return Observable.create { emitter ->
            val saved = saveBitmapToFile(screenshotFileName, screenshot)
            if (saved) {
                // Emits the absolute path that getFileStreamPath gives for the same name
                // FileUtils.save wrote to.
                emitter.onNext(context.getFileStreamPath(screenshotFileName).path)
                emitter.onComplete()
            } else {
                emitter.onError(IOException("Unable to save screenshot in storage"))
            }
        }
    }

    private fun getScreenshot(view: View, size: Point?): Observable<Bitmap> {
        return Observable.create { emitter ->
            val screenshot = captureView(view, size)
            if (screenshot != null) {
                emitter.onNext(screenshot)
                emitter.onComplete()
            } else {
                emitter.onError(IllegalStateException("Unable to create screenshot"))
            }
        }
    }

    fun createScreenshotAndSaveInStorage(name: String,
                                         view: View,
                                         size: Point? = null): Observable<String> {
        // Saving starts only after the capture has emitted its bitmap, and an error in either step
        // ends the stream.
        return getScreenshot(view, size)
                .flatMap { screenshot -> saveScreenshotObservable(name, screenshot) }
    }
}
