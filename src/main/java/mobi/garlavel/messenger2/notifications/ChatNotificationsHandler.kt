/*
 * Turns new-chat-message pushes into system notifications unless feature switches, a messenger
 * block, the open-chat switch or the chat's entry in activeChats filter them out. activeChats is
 * state set from outside by addActiveChat, forceDisablePushesForChat, forceEnablePushesForChat and
 * removeActiveChat, while the push path only reads it. A chat mapped to true is silenced, and one
 * mapped to false or absent from the map is shown.
 */
package mobi.garlavel.messenger2.notifications

import androidx.collection.ArrayMap

import co.`milavia`.bricks.utils.TextInputUtils

import com.google.gson.Gson

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.gallery.ab.ChatIconNavbarCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class ChatNotificationsHandler @Inject constructor(
    private val gson: Gson,
    private val notificationDisplayerProxy: NotificationDisplayerProxy,
    private val sessionManager: AuthSessionManager,
    private val openChatsEnabledCriterion: OpenChatEnabledCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val fcmDataParser: FcmDataParser,
    private val chatIconNavbarCriterion: Lazy<ChatIconNavbarCriterion>,
    private val unreadCountMessagesUpdater: Lazy<UnreadCountMessagesUpdater>,
    private val channelParametersParser: ChannelParametersParser
) {

    /**
     * Example: addActiveChat("a") stores true, so pushes for "a" are dropped.
     * forceEnablePushesForChat("a") flips the value to false and they show again.
     * removeActiveChat("a") deletes the key, which also lets them show.
     */
    private val activeChats: ArrayMap<String, Boolean> = ArrayMap()

    private fun processPush(data: Map<String, String?>) {
        if (newChatCriterion.isNewChatNotificationsEnabled && !sessionManager.authSession.isBlockedInMessenger) {
            val context = JsonMessageContext.fromContextData(gson, data["context"]) ?: return
            if (!openChatsEnabledCriterion.isOpenChatEnabled && ChatType.toChatType(context.chat.chatType) == ChatType.OPEN) {
                return
            }
            val chatName = context.chat.name
            // This check runs before the unread-count update, so a silenced chat neither notifies
            // nor refreshes the count.
            if (activeChats.getOrDefault(chatName, false)) {
                return
            }
            // The lazy dependencies are resolved only for pushes that get this far.
            if (chatIconNavbarCriterion.get().isChatIconNavbarEnabled()) {
                unreadCountMessagesUpdater.get().update(false)
            }

            val channel = channelParametersParser.parseChannel(data, Channel.Chat())
            // The parsed params are then overlaid with the message context. A missing or empty
            // sound becomes "messenger_notification_sound", and a null text stays null.
            val params = fcmDataParser.parse(data, channel)
            // chatName and largeIconUrl both take the chat name. The text is stripped of
            // unsupported emoji.
            val messageParams = params.copy(
                text = params.text?.let(TextInputUtils::eraseUnsupportedEmoji),
                chatMessageId = context.message.id,
                chatName = context.chat.name,
                chatTitle = context.chat.title,
                chatSenderNick = context.sender.nick,
                largeIconUrl = context.chat.name,
                sound = params.sound?.takeIf { it.isNotEmpty() } ?: "messenger_notification_sound"
            )
            notificationDisplayerProxy.showNewChatMessageNotification(messageParams)
        }
    }

    /**
     * An existing value is kept, so a chat already force-enabled (false) stays enabled rather than
     * being reset to true.
     */
    fun addActiveChat(chatName: String) {
        if (activeChats.containsKey(chatName)) {
            return
        }

        activeChats[chatName] = true
    }

    /**
     * Force disables push notifications for particular chat.
     * To force enable push notification invoke [forceEnablePushesForChat]
     */
    fun forceDisablePushesForChat(chatName: String) {
        // Only chats already in the map are affected; for an unknown name nothing is stored and
        // nothing is cancelled.
        if (activeChats.containsKey(chatName)) {
            activeChats[chatName] = true
            cancelNotification(chatName)
        }
    }

    fun forceEnablePushesForChat(chatName: String) {
        // As on the disable path, an unknown name is ignored, so this method cannot register a
        // chat.
        if (activeChats.containsKey(chatName)) {
            activeChats[chatName] = false
        }
    }

    fun cancelNotification(chatName: String) {
        notificationDisplayerProxy.cancelNotification(chatName)
    }

    fun handlePush(data: Map<String, String?>) {
        processPush(data)
    }

    fun removeActiveChat(chatName: String) {
        activeChats.remove(chatName)
    }
}
