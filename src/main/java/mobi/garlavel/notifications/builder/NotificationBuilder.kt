/*
 * Contract for turning notification params into a Notification posted under the given channel id.
 */
package mobi.garlavel.notifications.builder

import android.app.Notification
import mobi.garlavel.notifications.NotificationParams

interface NotificationBuilder {

    fun buildNotification(notificationChannelId: String, notificationParams: NotificationParams): Notification
}
