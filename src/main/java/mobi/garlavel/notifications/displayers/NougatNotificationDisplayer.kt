/*
 * Displays push notifications on Android N and above by extending NotificationDisplayer. It passes
 * the injected collaborators to the base class, plus a NotificationWasShownCheckerImpl built from
 * the context. A new chat message first runs the inherited showNotices and then posts one
 * group-summary notification per chat. For that summary, a Chat channel is created with the push's
 * sound, and the base-class builder gets the sender nick, an inbox style and a chat pending
 * intent. The result is posted under an id derived from the chat name. clearAll works through the
 * platform NotificationManager rather than the compat wrapper.
 */
package mobi.garlavel.notifications.displayers

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.helper.NotificationsAnalyticsHelper
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager
import mobi.garlavel.notifications.utils.NotificationWasShownCheckerImpl
import mobi.garlavel.push.register.PushRegisterManager

@TargetApi(Build.VERSION_CODES.N)
class NougatNotificationDisplayer @Inject constructor(
    innerAnalytic: InnerAnalytic,
    badgesManager: BadgesManager,
    notificationBadgeCriterion: NotificationBadgeCriterion,
    pushRegisterManager: PushRegisterManager,
    notificationBuilder: Lazy<NotificationBuilder>,
    notificationTypeCriterion: NotificationTypeCriterion,
    notificationResourcesProvider: NotificationResourcesProvider,
    private val context: Context,
    private val manager: NotificationManager,
    private val managerCompat: NotificationManagerCompat,
    private val notificationChannelCreator: NotificationChannelCreator,
    notificationsAnalyticsHelper: NotificationsAnalyticsHelper,
    notificationRecreateManager: NotificationFeaturedRecreateManager
) : NotificationDisplayer(
    innerAnalytic,
    notificationBuilder,
    badgesManager,
    managerCompat,
    pushRegisterManager,
    notificationChannelCreator,
    notificationTypeCriterion,
    notificationResourcesProvider,
    NotificationWasShownCheckerImpl(context),
    notificationBadgeCriterion,
    notificationsAnalyticsHelper,
    notificationRecreateManager
) {
    /**
     * The params must carry a chat name, a chat title and a push type id. If any is null, the !!
     * operators throw NullPointerException after the channel has been created but before anything
     * is posted.
     */
    private fun showChatNotification(notificationParams: NotificationParams) {
        val channelParams = NotificationChannelParams(
            channel = Channel.Chat(),
            sound = notificationParams.sound
        )

        val channelId = notificationChannelCreator.createNotificationChannel(channelParams)
        val chatId = notificationParams.chatName!!
        val chatTitle = notificationParams.chatTitle!!
        val senderNick = notificationParams.chatSenderNick
        val specialTypeId = notificationParams.pushTypeId!!
        // GROUP_ALERT_CHILDREN keeps this summary silent so that only child notifications in the
        // group alert. senderNick serves as both the content title and the inbox summary text.
        val notification = createNotificationBuilder(
            channelId,
            context,
            "",
            chatId,
            specialTypeId,
            notificationParams.pushCause,
            notificationParams.issueType,
            false,
            sound = null,
            isFullscreen = notificationParams.isFullscreen
        )
            .setContentTitle(senderNick)
            .setContentIntent(
                    createChatPendingIntent(
                        context,
                        chatId,
                        chatTitle,
                        notificationParams.pushCause,
                        notificationParams.issueType,
                        notificationParams.pushTypeId!!
                    )
                )
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setStyle(NotificationCompat.InboxStyle().setSummaryText(senderNick))
            .setGroupSummary(true)
            .build()

        // The id depends only on the chat name, so a later message in the same chat replaces this
        // summary instead of adding a second one.
        managerCompat.notify(getChannelNotificationId(chatId), notification)
    }

    override fun clearAll() {
        manager.activeNotifications
            .filter { it.isClearable }
            .forEach {
                // Cancelling needs both tag and id, because a notification posted with a tag is
                // not matched by its id alone. Non-clearable entries were filtered out above and
                // stay visible.
                manager.cancel(it.tag, it.id)
            }
    }

    override fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        // The inherited showNotices runs before the summary is built, so a failure while building
        // the summary, such as a missing chat name, happens only after it.
        showNotices(notificationParams)
        showChatNotification(notificationParams)
    }
}
