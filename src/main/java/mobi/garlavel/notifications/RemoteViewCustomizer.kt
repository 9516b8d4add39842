package mobi.garlavel.notifications

import android.widget.RemoteViews

/**
 * A customizer that also fills the custom views of a notification, the collapsed and the expanded
 * one.
 */
interface RemoteViewCustomizer {

    fun customize(remoteView: RemoteViews, notificationParams: NotificationParams, isExpandedView: Boolean)
}
