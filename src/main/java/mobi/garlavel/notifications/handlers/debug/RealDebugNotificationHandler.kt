/*
 * Records pushes for the debug history and posts a debug notification listing each payload, but
 * only while the debug panel is enabled. handlePush copies the data and stores it through
 * DebugNotificationsRepository on the io scheduler. Only after storing completes does
 * showNotification build the notification on the debug-panel channel.
 */
package mobi.garlavel.notifications.handlers.debug

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.`milavia`.bricks.SoftAssert
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator

/**
 * Stores every push in the history and posts a quiet debug-panel notification with its payload;
 * a tap opens the history screen.
 */
class RealDebugNotificationHandler(
    private val context: Context,
    private val notificationsRepository: DebugNotificationsRepository,
    private val notificationManager: NotificationManagerCompat,
    private val notificationChannelCreator: NotificationChannelCreator,
    private val debugPanelCriterion: DebugPanelCriterion
) : DebugNotificationHandler {

    @SuppressLint("CheckResult")
    override fun handlePush(data: Map<String, String>) {
        // When the panel is off, the push is neither stored nor shown.
        if (!debugPanelCriterion.isDebugPanelEnabled) {
            return
        }
        // The copy keeps later changes to the caller's map out of the stored and displayed
        // payload.
        val payload = HashMap(data)
        // With no observeOn, showNotification runs on the io thread; if storing fails, the error
        // goes to SoftAssert.fail and nothing is posted.
        notificationsRepository.putNotification(NotificationData(payload, System.currentTimeMillis()))
            .subscribeOn(Schedulers.io())
            .subscribe({ showNotification(payload) }, SoftAssert::fail)
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(payload: Map<String, String>) {
        val channelId = notificationChannelCreator.createNotificationChannel(Channel.DebugPanel())
        // Entries are sorted by key, one per line, so a payload {b=2, a=1} lists the a entry
        // before the b entry.
        val text = payload.entries.sortedBy { it.key }.joinToString("\n", transform = PayloadEntryFormatter)
        val contentIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            DebugNotificationsActivity.startMe(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon_notification_white)
            .setContentTitle(payload["title"] ?: TITLE)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Because the id is fixed, each push replaces the previous debug notification instead of
        // adding another.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val TITLE = "Debug push"
        const val NOTIFICATION_ID = 4711
        const val REQUEST_CODE = 4711
    }
}
