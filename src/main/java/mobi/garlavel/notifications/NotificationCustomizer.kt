package mobi.garlavel.notifications

import androidx.core.app.NotificationCompat

/**
 * One step of building a notification: sets its part of the builder for the given params.
 */
interface NotificationCustomizer {

    fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder)
}
