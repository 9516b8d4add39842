/*
 * Handles the broadcast sent when the user dismisses a push notification by handing every
 * onReceive call to a NotificationClosedController. Its injected fields are filled by that
 * controller, not by this class. The companion constants name the intent extras the controller
 * reads, so any sender must use these same keys.
 */
package mobi.garlavel.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager

/**
 * A [BroadcastReceiver] to handle user closes the push notification box (the "swipe to dismiss" action).
 */
class NotificationClosedReceiver : BroadcastReceiver() {

    /**
     * Dagger's Lazy postpones creating the tracker until the controller first asks for it.
     */
    @Inject
    lateinit var innerEventsTracker: Lazy<InnerEventsTracker>

    @Inject
    lateinit var notificationRecreateManager: Lazy<NotificationFeaturedRecreateManager>

    /**
     * The controller is created along with the receiver and keeps a reference to it for injection
     * and field access.
     */
    private val controller: BroadcastReceiverAppInitAwaitController =
        NotificationClosedController(this)

    override fun onReceive(context: Context, intent: Intent) {
        // Processing goes through the base controller's receive entry point.
        controller.receive(context, intent)
    }

    companion object {
        /**
         * Keys for the intent extras read by NotificationClosedController.
         */
        const val PUSH_ISSUE_TYPE = "PUSH_ISSUE_TYPE"
        const val PUSH_TEXT = "PUSH_TEXT"
        const val PUSH_CAUSE = "PUSH_CAUSE"
        const val IS_FULLSCREEN = "IS_FULLSCREEN"
        const val NUM_OF_BADGES = "NUM_OF_BADGES"
        const val PUSH_TYPE = "PUSH_TYPE"
        const val PUSH_TYPE_ID = "PUSH_TYPE_ID"
        const val PUSH_TOKEN = "PUSH_TOKEN"
    }
}
