/*
 * Marks each notification with an Android category. Chat-channel notifications get the message
 * category, and every other notification gets the social one, set through the compat builder.
 */
package mobi.garlavel.notifications.decorators.category

import android.app.Notification
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel

class CategoryNotificationsCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        builder.setCategory(if (params.channel is Channel.Chat) Notification.CATEGORY_MESSAGE else Notification.CATEGORY_SOCIAL)
    }
}
