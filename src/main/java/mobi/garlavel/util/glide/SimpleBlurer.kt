/*
 * Blurs a bitmap through Glide by loading it with a BlurTransformation followed by a
 * ColorFilterTransformation, then delivers the result to a Target. A blurring flag drops new blur
 * calls while one request is in flight. The flag is set when a request starts and reset by the
 * listener on success or failure, or by cancel. The ImageView constructor wraps the view in a
 * target that only sets the drawable on success.
 */
package mobi.garlavel.util.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.MainThread
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.art.bitmap.isBitmapHardwareAccelerate
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Apply blur transformation to bitmap and set result to [target].
 */
class SimpleBlurer(
    private val target: Target<Drawable>,
    private val requestManager: RequestManager
) {

    constructor(targetView: ImageView, requestManager: RequestManager) : this(
        object : CustomViewTarget<ImageView, Drawable>(targetView) {
            // Clearing and failure leave the view's current drawable in place.
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImageDrawable(resource)
            }
        }, requestManager
    )

    private var blurring = false

    private val requestListener = object : RequestListener<Drawable> {
        override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
        ): Boolean {
            blurring = false
            // Returning false lets Glide still deliver the resource or the failure to the target.
            return false
        }

        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
        ): Boolean {
            blurring = false
            return false
        }
    }

    @MainThread
    @JvmOverloads
    fun blur(bitmap: Bitmap, radius: Int = MAX_BLUR_RADIUS, sampling: Int = 1) {
        // Recycled bitmaps and calls off the main thread are reported and ignored. Hardware
        // bitmaps and non-positive sampling throw.
        if (bitmap.isRecycled) {
            SoftAssert.fail("try to work with recycled bitmap")
            return
        }

        if (!ThreadsUtils.isRunningOnMainThread()) {
            SoftAssert.fail("blur must run on main thread")
            return
        }

        if (bitmap.isBitmapHardwareAccelerate) {
            throw IllegalArgumentException("Bluring hardware accelerated bitmaps is not supported")
        }

        // This check comes before sampling validation, so while a blur is in flight even sampling
        // 0 is silently ignored.
        if (blurring) return

        if (sampling <= 0) {
            throw IllegalArgumentException("sampling should be more than 0")
        }

        // Only the listener callbacks or cancel reset the flag, so a request that never completes
        // blocks later calls until cancel.
        blurring = true
        requestManager
                .load(bitmap)
                .apply(
                        RequestOptions().transforms(
                                BlurTransformation(radius, sampling),
                                ColorFilterTransformation(0)
                        )
                )
                .listener(requestListener)
                .into(target)
    }

    fun cancel() {
        blurring = false
        // Clearing the target cancels any pending request, after which the listener may never run;
        // the flag is reset above for that reason.
        requestManager.clear(target)
    }

    companion object {
        /**
         * Default radius when blur is called without one.
         */
        const val MAX_BLUR_RADIUS = 25
    }
}
