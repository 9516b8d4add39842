/*
 * Pairs a notification with whether its channel is disabled.
 */
package mobi.garlavel.analytics.inner.helper

import android.app.Notification

data class NotificationWrapper(
    val notification: Notification,
    val isChannelForNotificationDisabled: Boolean
)
