/*
 * Follows the same flow as the bubble activity, but for standard notifications. The intent's
 * params pick a default or collage controller and its layout. The controller is attached before
 * super.onCreate and receives activityCreate after setContentView, and the window is left
 * unchanged.
 */
package mobi.garlavel.notifications.fullscreen

import android.os.Bundle

import co.`milavia`.bricks.Assert

import mobi.garlavel.R
import mobi.garlavel.notifications.fullscreen.collage.FullscreenNotificationCollageController
import mobi.garlavel.notifications.fullscreen.entity.StandardNotificationType
import mobi.garlavel.notifications.fullscreen.entity.getFullscreenNotificationParams
import mobi.garlavel.notifications.fullscreen.standart.FullscreenNotificationStandartController

class FullscreenNotificationActivity: BaseFullscreenNotificationActivity() {

    override var fullscreenNotificationController: FullscreenNotificationController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val params = intent.getFullscreenNotificationParams()
        // This is null when the params are missing or carry a type that is not a standard type.
        val standardType = params?.type as? StandardNotificationType

        if (standardType == null) {
            // super.onCreate must run even on this path, because Android requires it before
            // finish.
            super.onCreate(savedInstanceState)
            Assert.fail("Fullscreen type of params: $params is null")
            finish()
            return
        }

        // This when is exhaustive, so each new standard type needs its own controller and layout
        // here.
        val (controller, layoutId) = when (standardType) {
            StandardNotificationType.DEFAULT -> FullscreenNotificationStandartController(this) to R.layout.activity_fullscreen_notification
            StandardNotificationType.COLLAGE -> FullscreenNotificationCollageController(this) to R.layout.activity_fullscreen_notification_collage
        }

        fullscreenNotificationController = controller
        fullscreenNotificationController!!.attach()

        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        fullscreenNotificationController!!.activityCreate(savedInstanceState)
    }
}
