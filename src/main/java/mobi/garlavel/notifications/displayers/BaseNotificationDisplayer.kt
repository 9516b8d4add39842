/*
 * Shows and clears the app's notifications; the shared building, badge and analytics logic sits in
 * NotificationDisplayer. For a new chat message, it loads the chat's messages on the io scheduler
 * and keeps only incoming ones from the first response. On the main thread it then posts an
 * inbox-style summary, but only if the pushed message id is among them. The badge update and the
 * "received" analytics run right away, without waiting for the load. The "shown" analytics run
 * only after the notification is actually posted.
 */
package mobi.garlavel.notifications.displayers

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.TextInputUtils
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.helper.NotificationsAnalyticsHelper
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.isOwn
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesLoader
import mobi.garlavel.messenger2.utils.chatLog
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

class BaseNotificationDisplayer @Inject constructor(innerAnalytic: InnerAnalytic,
                                                    badgesManager: BadgesManager,
                                                    pushRegisterManager: PushRegisterManager,
                                                    notificationBuilder: Lazy<NotificationBuilder>,
                                                    notificationBadgeCriterion: NotificationBadgeCriterion,
                                                    notificationTypeCriterion: NotificationTypeCriterion,
                                                    notificationResourcesProvider: NotificationResourcesProvider,
                                                    private val context: Context,
                                                    private val manager: NotificationManagerCompat,
                                                    private val chatMessagesLoader: ChatMessagesLoader,
                                                    private val notificationChannelCreator: NotificationChannelCreator,
                                                    notificationsAnalyticsHelper: NotificationsAnalyticsHelper,
                                                    notificationRecreateManager: NotificationFeaturedRecreateManager)
    : NotificationDisplayer(innerAnalytic, notificationBuilder, badgesManager, manager, pushRegisterManager,
        notificationChannelCreator, notificationTypeCriterion, notificationResourcesProvider,
        NotificationWasShownCheckerImpl(context), notificationBadgeCriterion, notificationsAnalyticsHelper,
        notificationRecreateManager) {

    // NotificationManagerCompat.cancelAll removes every notification this app has posted, not only
    // chat ones.
    override fun clearAll() {
        manager.cancelAll()
    }

    // Requires chatName and chatMessageId to be non-null: a null chatName throws at once, and a
    // null chatMessageId throws inside the subscriber.
    override fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        val chatName = notificationParams.chatName!!
        // take(1) uses only the first emitted response, so later emissions from the loader are
        // ignored. observeOn moves the notify call onto the main thread.
        val incomeMessageObservable = chatMessagesLoader.loadFromStart(100, chatName)
                .doOnNext { response -> logChatResponse(response) }
                .map { response -> filterIncomingMessages(response) }
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Nothing is shown unless the pushed message id appears in the filtered list. For example,
        // an own message, one with status 1, or one outside the loaded batch of 100 produces no
        // notification.
        incomeMessageObservable.exSubscribe({ messages ->
            val lastMessage = messages.any { it.id == notificationParams.chatMessageId!! }
            if (lastMessage) {
                showChatNotification(notificationParams, messages)
            }
        })
        // This runs as soon as the load is subscribed, before it completes, so the badge is set
        // and "received" is reported even if the notification is never shown.
        if (badgeCriterion.shouldShowBadge(notificationParams.num)) {
            setBadgeCount(notificationParams.num)
        }
        sendReceivedAnalytics(notificationParams)
    }

    // Builds a grouped summary notification whose expanded inbox view has the sender as title and
    // the app label as summary.
    private fun showChatNotification(notificationParams: NotificationParams, messages: List<ChatMessage>) {
        val chatName = notificationParams.chatName!!
        val sender = notificationParams.chatSenderNick!!
        val pushType = notificationParams.pushTypeId!!
        val style = NotificationCompat.InboxStyle()
                .setBigContentTitle(sender)
                .setSummaryText(context.applicationInfo.loadLabel(context.packageManager))
        // Each authored message adds one line with unsupported emoji removed; a null text adds an
        // empty line.
        messages.filter { it.author != null }
                .forEach { style.addLine(TextInputUtils.eraseUnsupportedEmoji(it.text ?: "")) }
        // The chat channel is created or obtained with the push's sound first, because the builder
        // needs its id.
        val channelParams = NotificationChannelParams(Channel.Chat(), notificationParams.sound)
        val channelId = notificationChannelCreator.createNotificationChannel(channelParams)
        // Content text is the unread-count string filled with the list size; for example, 3
        // incoming messages pass "3".
        val builder = createNotificationBuilder(channelId, context, notificationParams.text ?: "",
                chatName, pushType, notificationParams.pushCause, notificationParams.issueType, false,
                notificationParams.sound, notificationParams.isFullscreen)
                .setContentTitle(sender)
                .setContentText(context.getString(R.string.messenger_unread_count_title, messages.size.toString()))
                .setStyle(style)
                .setGroupSummary(true)
                .setContentIntent(createChatPendingIntent(context, chatName,
                        notificationParams.chatTitle!!, notificationParams.pushCause, notificationParams.issueType,
                        pushType))
        // The id comes from the chat name, so a later push for a chat mapping to the same id
        // replaces the posted notification instead of adding another.
        manager.notify(getChannelNotificationId(chatName), builder.build())
        sendShownAnalytics(notificationParams)
    }

    // Keeps a message only if it is not own, its status is not 1 and it has an author. For
    // example, an own message or one with status 1 is dropped.
    private fun filterIncomingMessages(response: ChatMessagesResponse): List<ChatMessage> {
        return response.messages.filter {
            !it.isOwn() && (it.status != 1 && it.author != null)
        }
    }

    // Writes the response's full string form to the chat log before filtering.
    private fun logChatResponse(response: ChatMessagesResponse) {
        chatLog(response.toString())
    }
}
