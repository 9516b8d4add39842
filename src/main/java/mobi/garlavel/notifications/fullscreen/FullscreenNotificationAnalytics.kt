/*
 * Sends the three fullscreen push events to InnerEventsTracker with one shared argument layout.
 * The fields are push type id, content id, action name, push cause, title, text, issue type and
 * thumb URL, and the other slots are null or false.
 */
package mobi.garlavel.notifications.fullscreen

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.notifications.NotificationParams

/**
 * The fullscreen push events: shown, dismissed, app opened. The push is described by its type id
 * (variant), content id, cause, texts and picture.
 */
class FullscreenNotificationAnalytics(private val innerEventsTracker: InnerEventsTracker) {

    fun trackPushFullscreenShown(params: NotificationParams?) {
        // Null params, for example when the screen's intent carried none, record no event.
        params ?: return
        innerEventsTracker.trackPushFullscreenShown(
            params.pushTypeId, params.contentId, null, ACTION_SHOWN, null, null, null,
            false, params.pushCause, null, params.title, params.text, params.issueType, params.thumbUrl, false
        )
    }

    fun trackPushFullscreenDismissTapped(params: NotificationParams?) {
        params ?: return
        innerEventsTracker.trackPushFullscreenDismissTapped(
            params.pushTypeId, params.contentId, null, ACTION_DISMISS, null, null, null,
            false, params.pushCause, null, params.title, params.text, params.issueType, params.thumbUrl, false
        )
    }

    fun trackPushFullscreenAppOpenTapped(params: NotificationParams?) {
        params ?: return
        // The open event differs from the other two only in its action name and in OPEN_APP passed
        // as the sixth argument.
        innerEventsTracker.trackPushFullscreenAppOpenTapped(
            params.pushTypeId, params.contentId, null, ACTION_OPEN, null, OPEN_APP, null,
            false, params.pushCause, null, params.title, params.text, params.issueType, params.thumbUrl, false
        )
    }

    /**
     * The action names are sent as the event values, and OPEN_APP is the string "true" rather than
     * a Boolean.
     */
    private companion object {
        const val ACTION_SHOWN = "shown"
        const val ACTION_DISMISS = "dismiss"
        const val ACTION_OPEN = "open"
        const val OPEN_APP = "true"
    }
}
