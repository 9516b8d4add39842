/*
 * Handles a dismissed push notification for NotificationClosedReceiver. It calls the base class
 * hook, injects the receiver's fields once, and reads the push details from the intent extras. It
 * then reports a closed-push event and asks the recreate manager to clear stored notification
 * data. The two dependencies are read through Kotlin lazy properties that unwrap the receiver's
 * Dagger Lazy fields, and those fields are lateinit. Any access before injection would throw
 * UninitializedPropertyAccessException, so injection has to run first.
 */
package mobi.garlavel.notifications

import android.content.Context
import android.content.Intent
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.di.Injector
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager

class NotificationClosedController(private val receiver: NotificationClosedReceiver) :
    BroadcastReceiverAppInitAwaitController() {

    /**
     * Each receiver creates its own controller, so this flag prevents repeated injection only
     * within that one receiver instance.
     */
    private var injected = false
    /**
     * The receiver's field is read on first access, not at construction, because injection has not
     * happened yet when the controller is created.
     */
    private val innerEventsTrackerProvider: Lazy<InnerEventsTracker> =
        lazy { receiver.innerEventsTracker.get() }
    private val notificationRecreateManagerProvider: Lazy<NotificationFeaturedRecreateManager> =
        lazy { receiver.notificationRecreateManager.get() }

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)
        if (!injected) {
            // This must run before innerEventsTracker or notificationRecreateManager is touched
            // below.
            Injector.getAppComponent().inject(receiver)
            injected = true
        }
        // A missing extra gives null, and the null is passed on unchanged to the tracker and the
        // recreate manager.
        val pushTypeId = intent.getStringExtra(NotificationClosedReceiver.PUSH_TYPE_ID)
        val pushToken = intent.getStringExtra(NotificationClosedReceiver.PUSH_TOKEN)
        val pushType = intent.getStringExtra(NotificationClosedReceiver.PUSH_TYPE)
        val pushText = intent.getStringExtra(NotificationClosedReceiver.PUSH_TEXT)
        val pushCause = intent.getStringExtra(NotificationClosedReceiver.PUSH_CAUSE)
        val pushIssueType = intent.getStringExtra(NotificationClosedReceiver.PUSH_ISSUE_TYPE)
        val numOfBadges =
            intent.getIntExtra(NotificationClosedReceiver.NUM_OF_BADGES, -1)
        innerEventsTracker.trackPushClosed(
            pushToken,
            pushType,
            pushTypeId,
            pushText,
            pushCause,
            pushIssueType,
            numOfBadges
        )
        // A missing flag is treated as not fullscreen.
        val isFullscreen = intent.getBooleanExtra(NotificationClosedReceiver.IS_FULLSCREEN, false)
        notificationRecreateManager.clearAllNotificationDataIfNeed(pushTypeId, isFullscreen, true)
    }

    /**
     * Each read resolves the lazy value, so the Dagger object is fetched once and then reused.
     */
    private val innerEventsTracker: InnerEventsTracker
        get() = innerEventsTrackerProvider.value

    private val notificationRecreateManager: NotificationFeaturedRecreateManager
        get() = notificationRecreateManagerProvider.value
}
