/*
 * Assigns a notification group key derived from the params, and leaves the notification ungrouped
 * when no key applies.
 */
package mobi.garlavel.notifications.decorators.group

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel

class NotificationGroupCustomizer @Inject constructor() : NotificationCustomizer {

    /**
     * Push type "41" groups by chat name, and a Featured-channel notification that replaces others
     * groups by content id. Anything else yields null, and setGroup is then skipped.
     */
    private fun getGroupKey(params: NotificationParams): String? {
        return when {
            params.pushTypeId == "41" -> params.chatName
            Channel.Featured::class.java.isInstance(params.channel) && params.replaceNotification ->
                params.contentId
            else -> null
        }
    }

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        getGroupKey(params)?.let { builder.setGroup(it) }
    }
}
