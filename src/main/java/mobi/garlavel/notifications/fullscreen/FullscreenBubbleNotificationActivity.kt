/*
 * Shows a bubble notification in a small window. onCreate reads the notification params from the
 * intent, picks a popup or snackbar controller and its layout by bubble type, and sizes the window
 * to full width and content height. The controller is assigned and attached before super.onCreate,
 * and it receives activityCreate only after the layout is set and the window is configured.
 * Lifecycle forwarding after that comes from the base class.
 */
package mobi.garlavel.notifications.fullscreen

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager

import co.`milavia`.bricks.Assert

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.notifications.fullscreen.entity.BubbleNotificationType
import mobi.garlavel.notifications.fullscreen.entity.getFullscreenNotificationParams
import mobi.garlavel.notifications.fullscreen.popup.FullscreenNotificationPopupController
import mobi.garlavel.notifications.fullscreen.snackbar.FullscreenNotificationSnackbarController

class FullscreenBubbleNotificationActivity : BaseFullscreenNotificationActivity() {

    @Inject
    lateinit var applicationController: Lazy<ApplicationController>

    override var fullscreenNotificationController: FullscreenNotificationController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val params = intent.getFullscreenNotificationParams()
        // as? gives null when the params are missing or their type is not a bubble type.
        val bubbleType = params?.type as? BubbleNotificationType
        if (bubbleType == null) {
            // super.onCreate still runs before finishing, because Android throws if an activity's
            // onCreate skips it.
            super.onCreate(savedInstanceState)
            Assert.fail("Bubble type of params: $params is null")
            finish()
            return
        }
        // This when is exhaustive over the enum, so a new bubble type will not compile without its
        // own controller and layout here.
        val (controller, layoutId) = when (bubbleType) {
            BubbleNotificationType.POPUP -> FullscreenNotificationPopupController(this) to R.layout.activity_fullscreen_popup_notification
            BubbleNotificationType.SNACKBAR -> FullscreenNotificationSnackbarController(this) to R.layout.activity_fullscreen_snackbar_notification
        }

        fullscreenNotificationController = controller
        fullscreenNotificationController!!.attach()

        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        configureWindow(bubbleType)
        fullscreenNotificationController!!.activityCreate(savedInstanceState)
    }

    private fun configureWindow(bubbleType: BubbleNotificationType) {
        val window = window
        window.attributes.gravity = Gravity.CENTER
        if (bubbleType == BubbleNotificationType.SNACKBAR) {
            // Snackbars also get TOP ORed into the centered gravity, while popups keep plain
            // CENTER.
            window.attributes.gravity = window.attributes.gravity or Gravity.TOP
        }
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Touches outside the window pass to whatever is behind it and are reported as outside
        // touches, and the window never takes key focus.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
