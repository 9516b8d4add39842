package mobi.garlavel.notifications.fullscreen

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationParams
import mobi.garlavel.notifications.fullscreen.entity.getFullscreenNotificationParams

/**
 * Drives one fullscreen push screen for its activity: reads the push from the intent, binds the
 * views, and on the user's choice opens the pushed content or closes. Subclasses supply the views
 * of their look.
 */
abstract class FullscreenNotificationController(private val activity: BaseFullscreenNotificationActivity) {

    private var fullscreenParams: FullscreenNotificationParams? = null
    private var analytics: FullscreenNotificationAnalytics? = null

    open fun attach() {
        fullscreenParams = activity.intent.getFullscreenNotificationParams()
    }

    open fun detach() {
        fullscreenParams = null
        analytics = null
    }

    fun activityCreate(savedInstanceState: Bundle?) {
        initViews()
        initExtraData()
        setListeners()
        setImage()
        onViewCreated(savedInstanceState)
    }

    fun activityNewIntent(intent: Intent) {
        activity.intent = intent
        fullscreenParams = intent.getFullscreenNotificationParams()
        initExtraData()
        setImage()
        onNewIntent(intent)
    }

    open fun activityStart() = Unit

    open fun activityResume() = Unit

    open fun activityPause() = Unit

    open fun activityStop() = Unit

    fun activityDestroy() {
        clearListeners()
        clearViews()
    }

    /**
     * Back closes the screen, as the dismiss button does.
     */
    open fun backPressed() {
        getAnalytics().trackPushFullscreenDismissTapped(fullscreenParams?.notificationParams)
        dismiss()
    }

    protected abstract fun initViews()

    protected abstract fun initExtraData()

    protected abstract fun setListeners()

    protected abstract fun clearListeners()

    protected abstract fun setImage()

    protected open fun clearViews() = Unit

    protected open fun onViewCreated(savedInstanceState: Bundle?) = Unit

    protected open fun onNewIntent(intent: Intent) = Unit

    protected fun getFullscreenParams(): FullscreenNotificationParams? = fullscreenParams

    protected fun getAnalytics(): FullscreenNotificationAnalytics =
        analytics ?: FullscreenNotificationAnalytics(activity.innerEventsTracker.get()).also { analytics = it }

    /**
     * Shows the picture once it has loaded.
     */
    protected fun setLoadedImage(bitmap: Bitmap?) {
        activity.findViewById<ImageView>(R.id.imageFullscreen)?.setImageBitmap(bitmap)
    }

    protected fun dismiss() {
        activity.finish()
    }

    /**
     * Opens the pushed content the way a tap on the notification does (the start screen routes
     * it), then closes.
     */
    protected fun openContent() {
        val intent = Intent(activity.intent).apply {
            setClassName(activity, START_ACTIVITY_CLASS)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
        dismiss()
    }

    private companion object {
        const val START_ACTIVITY_CLASS = "mobi.garlavel.splash.StartActivity"
    }
}
