/*
 * Tells whether a notification for the given params is currently active by scanning the system's
 * active notifications.
 */
package mobi.garlavel.notifications.utils

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.id
import mobi.garlavel.notifications.safeGetActiveNotifications

class NotificationWasShownCheckerImpl(private val context: Context) : NotificationWasShownChecker {

    private val notificationManagerLazy = lazy {
        // The !! throws on first use if the system returns no NotificationManager.
        ContextCompat.getSystemService(context, NotificationManager::class.java)!!
    }

    private val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    override fun wasNotificationShown(notificationParams: NotificationParams): Boolean {
        // A match needs both the notification id and a tag equal to the params' channel id, so the
        // same id under another channel does not count as shown.
        val wasShown = notificationManager.safeGetActiveNotifications().any { activeNotification ->
            activeNotification.id == notificationParams.id &&
                    activeNotification.tag == notificationParams.channel.id
        }
        return wasShown
    }
}
