/*
 * Singleton that inspects and cancels status-bar notifications through the platform
 * NotificationManager, mostly by applying predicates to the active list. putCancelAll and
 * putNotificationId write extras into an intent. When that intent is handled later,
 * cancelNotificationsIfNeeded reads the extras back and cancels all featured notifications, one
 * id, or both.
 */
package mobi.garlavel.notifications.featured

import android.app.NotificationManager
import android.content.Intent
import android.service.notification.StatusBarNotification

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.safeGetActiveNotifications

@Singleton
class PushNotificationsManager @Inject constructor(private val notificationManager: NotificationManager) {

    /**
     * Selects notifications by tag, comparing the tag with the Featured channel's id.
     */
    private object FeaturedTagPredicate : (StatusBarNotification) -> Boolean {
        override fun invoke(notification: StatusBarNotification) = notification.tag == Channel.Featured().id
    }

    fun cancelAllNotifications() {
        cancelAllNotifications(FeaturedTagPredicate)
    }

    fun cancelNotificationsIfNeeded(intent: Intent) {
        if (intent.getBooleanExtra(CANCEL_NOTIFICATION_KEY, false)) {
            cancelAllNotifications()
        }
        if (intent.hasExtra(NOTIFICATION_ID)) {
            // hasExtra was checked first, so the Int.MIN_VALUE default is reached only if the
            // extra is present but not an int. Every active notification with this id is then
            // cancelled, whatever its tag.
            val notificationId = intent.getIntExtra(NOTIFICATION_ID, Int.MIN_VALUE)
            if (isNotificationShown(notificationId)) {
                cancelAllNotifications { it.id == notificationId }
            }
        }
    }

    fun cancelOldestNotification(activeNotifications: List<StatusBarNotification>) {
        // An empty list gives null, and nothing is cancelled. For example, given post times 100
        // and 50, the notification posted at 50 is removed.
        val oldestNotification = activeNotifications.minByOrNull { it.postTime }
        oldestNotification?.let { notificationManager.cancel(it.tag, it.id) }
    }

    fun getActiveNotifications(predicate : ((StatusBarNotification) -> Boolean)? = null) =
            notificationManager.safeGetActiveNotifications().run {
                // With no predicate, the whole active set is copied into a list.
                predicate?.let { filter(it) } ?: toList()
            }

    fun isNotificationShown(pushId: Int) = notificationManager.safeGetActiveNotifications().any {
        it.id == pushId
    }

    fun cancelAllNotifications(predicate : (StatusBarNotification) -> Boolean) {
        notificationManager.safeGetActiveNotifications()
                .filter(predicate)
                .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    fun cancelNotification(pushId : Int) {
        // This overload matches only notifications posted without a tag, unlike the tag-and-id
        // cancels above.
        notificationManager.cancel(pushId)
    }

    fun putCancelAll(intent: Intent, cancelAll: Boolean) {
        intent.putExtra(CANCEL_NOTIFICATION_KEY, cancelAll)
    }

    fun putNotificationId(intent: Intent, id: Int) {
        intent.putExtra(NOTIFICATION_ID, id)
    }

    companion object {

        private const val CANCEL_NOTIFICATION_KEY = "mobi.garlavel.notifications.featured.PushNotificationsManager.CANCEL_NOTIFICATION_KEY"
        private const val NOTIFICATION_ID = "mobi.garlavel.notifications.featured.PushNotificationsManager.NOTIFICATION_ID"
    }
}
