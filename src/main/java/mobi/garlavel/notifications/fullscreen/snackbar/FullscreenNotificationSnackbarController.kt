/*
 * Drives the snackbar window of a fullscreen push inside FullscreenBubbleNotificationActivity by
 * filling in the base controller's hooks. initViews finds the views, initExtraData keeps the
 * push's thumbnail URL, and setImage loads it through Glide, then hides the progress bar and shows
 * either the picture or the error image. A tap on the picture, the error image or see-more records
 * an app-open and opens the content, while dismiss records its own event and closes the window.
 * clearListeners and clearViews remove the handlers and view references again.
 */
package mobi.garlavel.notifications.fullscreen.snackbar

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.CutOffLogo
import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationController

/**
 * Shows a fullscreen push in the snackbar window at the top of the screen: its picture with the
 * dismiss and see-more buttons, as the standard screen does.
 */
class FullscreenNotificationSnackbarController(private val activity: FullscreenBubbleNotificationActivity) :
    FullscreenNotificationController(activity) {

    /**
     * These stay null until initViews runs and become null again after clearViews, so each access
     * below is a safe call.
     */
    private var fullscreenImage: ImageView? = null
    private var errorImage: ImageView? = null
    private var dismissButton: Button? = null
    private var seeMoreButton: Button? = null
    private var progressBar: View? = null
    /**
     * Filled by initExtraData from the push params; setImage loads whatever URL is stored there
     * when it runs.
     */
    private var thumbUrl: String? = null

    override fun initViews() = activity.run {
        fullscreenImage = findViewById(R.id.imageFullscreen)
        errorImage = findViewById(R.id.imageFullscreenError)
        dismissButton = findViewById(R.id.buttonDismiss)
        seeMoreButton = findViewById(R.id.buttonSeeMore)
        progressBar = findViewById(R.id.progressBar)
    }

    override fun clearViews() {
        fullscreenImage = null
        errorImage = null
        dismissButton = null
        seeMoreButton = null
        progressBar = null
        // The references are dropped before the base cleanup, so no view stays referenced by this
        // controller.
        super.clearViews()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Recorded on each view creation, so a recreated snackbar reports one more show.
        getAnalytics().trackPushFullscreenShown(getFullscreenParams()?.notificationParams)
    }

    override fun setImage() {
        val options = RequestOptions()
        // Glide runs the transformations in the order given, so rounding acts on CutOffLogo's
        // output; RoundedCorners needs pixels, hence the dpToPx call on the dp constant.
        options.transform(
            CutOffLogo(),
            RoundedCorners(DisplayUtils.dpToPx(activity.applicationContext, ROUNDED_CORNERS_IMAGE))
        )
        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                errorImage?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                // Returning false lets Glide finish its own failure handling.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // setLoadedImage receives the bitmap, and returning false still lets Glide set it
                // on fullscreenImage itself.
                setLoadedImage(resource)
                errorImage?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                return false
            }
        }
        // initViews must have found fullscreenImage before this call, because the non-null
        // assertion throws on null.
        Glide.with(activity)
            .asBitmap()
            .load(thumbUrl)
            .addListener(listener)
            .apply(options)
            .into(fullscreenImage!!)
    }

    override fun setListeners() {
        dismissButton?.setOnClickListener { view -> onDismissClick(view) }
        seeMoreButton?.setOnClickListener { view -> onSeeMoreClick(view) }
        fullscreenImage?.setOnClickListener { view -> onImageClick(view) }
        errorImage?.setOnClickListener { view -> onErrorImageClick(view) }
    }

    override fun clearListeners() {
        fullscreenImage?.setOnClickListener(null)
        errorImage?.setOnClickListener(null)
        dismissButton?.setOnClickListener(null)
        seeMoreButton?.setOnClickListener(null)
        progressBar?.setOnClickListener(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Called after the base class has handled the new intent, so a reused snackbar is recorded
        // as another show.
        getAnalytics().trackPushFullscreenShown(getFullscreenParams()?.notificationParams)
    }

    override fun initExtraData() {
        thumbUrl = getFullscreenParams()?.notificationParams?.thumbUrl
    }

    private fun onDismissClick(view: View) {
        getAnalytics().trackPushFullscreenDismissTapped(getFullscreenParams()?.notificationParams)
        dismiss()
    }

    private fun onSeeMoreClick(view: View) {
        getAnalytics().trackPushFullscreenAppOpenTapped(getFullscreenParams()?.notificationParams)
        openContent()
    }

    /**
     * The picture, the error image and see-more all record the same app-open event before opening
     * the content.
     */
    private fun onImageClick(view: View) {
        getAnalytics().trackPushFullscreenAppOpenTapped(getFullscreenParams()?.notificationParams)
        openContent()
    }

    private fun onErrorImageClick(view: View) {
        getAnalytics().trackPushFullscreenAppOpenTapped(getFullscreenParams()?.notificationParams)
        openContent()
    }

    private companion object {
        /**
         * Corner radius in dp; setImage converts it to pixels.
         */
        const val ROUNDED_CORNERS_IMAGE = 6
    }
}
