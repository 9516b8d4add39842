/*
 * Handles chat-invite pushes. It parses the "context" entry into a JsonChatInviteContext and drops
 * the push if new-chat notifications are off, the user is blocked in the messenger, or the chat is
 * open while open chats are disabled. A surviving invite goes to subscribers of invitesObservable
 * when at least one exists and the application state equals 1. Otherwise it becomes a system
 * notification built from the raw push data.
 */
package mobi.garlavel.messenger2.notifications

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class ChatInviteNotificationsHandler @Inject constructor(
    private val gson: Gson,
    private val applicationStateController: ApplicationStateController,
    private val notificationDisplayerProxy: NotificationDisplayerProxy,
    private val sessionManager: AuthSessionManager,
    private val openChatsEnabledCriterion: OpenChatEnabledCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val fcmDataParser: FcmDataParser,
    private val channelParametersParser: ChannelParametersParser
) {

    /**
     * This is a hot subject, so an invite emitted with no subscriber is never delivered in-app;
     * handlePush checks hasObservers first for that reason.
     */
    private val invitesSubject: PublishSubject<JsonChatInviteContext> = PublishSubject.create()
    val invitesObservable: Observable<JsonChatInviteContext> = invitesSubject

    fun handlePush(data: Map<String, String>) {
        if (newChatCriterion.isNewChatNotificationsEnabled && !sessionManager.authSession.isBlockedInMessenger) {
            val context = JsonChatInviteContext.fromContextData(gson, data["context"]) ?: return
            if (!openChatsEnabledCriterion.isOpenChatEnabled && ChatType.toChatType(context.chat.chatType) == ChatType.OPEN) {
                return
            }
            if (invitesSubject.hasObservers() && applicationStateController.state == 1) {
                invitesSubject.onNext(context)

            } else {
                // This is the fallback when either condition fails: the parsed params get the chat
                // title as title and the chat name as large icon URL.
                val chat = channelParametersParser.parseChannel(data, Channel.Chat())
                val params = fcmDataParser.parse(data, chat).copy(
                    title = context.chat.title,
                    largeIconUrl = context.chat.name
                )
                notificationDisplayerProxy.showNotices(params)
            }
        }
    }
}
