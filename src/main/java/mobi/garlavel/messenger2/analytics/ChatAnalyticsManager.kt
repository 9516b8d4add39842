/*
 * Turns the chat screens' events into InnerEventsTracker calls. Most methods forward their
 * arguments unchanged; the others first map the chat type to its analytics name or derive the mute
 * values. Chat types arrive either as a ChatType or as its int code. The int code is converted
 * with ChatType.toChatType and then goes through the same mapping.
 */
package mobi.garlavel.messenger2.analytics

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.messenger2.backend.ChatType

/**
 * The chat events of the inner analytics. Chats are reported with their analytics type
 * ("1on1", "group", "open"); durations in ms.
 */
@Singleton
class ChatAnalyticsManager @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackChatCreated(chatId: String, chatType: ChatType) {
        innerEventsTracker.trackChatCreated(chatId, toAnalyticsChatType(chatType))
    }

    fun trackChatListOpenTime(openTimeMs: Long, chatsCount: Int) {
        innerEventsTracker.trackChatListOpenTime(openTimeMs, chatsCount)
    }

    fun trackChatListOpenError() {
        innerEventsTracker.trackChatListOpenError()
    }

    /**
     * mutedUntil is the time in ms the chat is muted until (Long.MAX_VALUE for ever), 0 when it is
     * not muted.
     */
    fun trackChatOpenTime(chatId: String, chatType: Int, mutedUntil: Long, openTimeMs: Long) {
        val isMutedForever = mutedUntil == Long.MAX_VALUE
        // Example: muted until now plus 60000 gives muteTime 60000 and forever false.
        // Long.MAX_VALUE gives 0 and true. Zero or a past time gives 0, because coerceAtLeast
        // keeps a negative remainder from being sent.
        val muteTime = if (isMutedForever) 0L else (mutedUntil - System.currentTimeMillis()).coerceAtLeast(0L)
        innerEventsTracker.trackChatOpenTime(chatId, toAnalyticsChatType(chatType), muteTime, isMutedForever, openTimeMs)
    }

    fun trackChatOpenError() {
        innerEventsTracker.trackChatOpenError()
    }

    /**
     * muteDurationMs is the chosen duration, Long.MAX_VALUE for ever.
     */
    fun trackChatWasMuted(chatId: String, chatType: Int, muteDurationMs: Long) {
        val isForever = muteDurationMs == Long.MAX_VALUE
        // Unlike the open time, the duration itself is sent even for ever, so Long.MAX_VALUE
        // reaches the tracker as the duration alongside isForever true.
        innerEventsTracker.trackChannelWasMuted(chatId, toAnalyticsChatType(chatType), muteDurationMs, isForever)
    }

    fun trackChatMessageSendTime(chatId: String, chatType: Int, contentType: String, sendTimeMs: Long) {
        innerEventsTracker.trackChatMessageSendTime(chatId, toAnalyticsChatType(chatType), contentType, sendTimeMs)
    }

    fun trackTextMessageSent(chatId: String, chatType: Int) {
        // Every message counted here is reported with the content type text.
        innerEventsTracker.trackMessageWasSent(chatId, toAnalyticsChatType(chatType), CONTENT_TYPE_TEXT)
    }

    fun trackChatMediaDownloadError(errorCode: String?) {
        innerEventsTracker.trackChatMediaDownloadError(errorCode)
    }

    fun trackChatMediaUploadError() {
        innerEventsTracker.trackChatMediaUploadError()
    }

    fun trackUserKicked(chatId: String, userId: String, chatType: Int) {
        // The tracker takes the user id before the chat id, the reverse of this method's parameter
        // order.
        innerEventsTracker.trackUserKicked(userId, chatId, toAnalyticsChatType(chatType))
    }

    fun trackUserLeftChat(chatId: String, chatType: Int) {
        innerEventsTracker.trackUserLeftChat(chatId, toAnalyticsChatType(chatType))
    }

    /**
     * A content shared to chats: reported as a share of type "chat".
     */
    fun trackShareContent(
        contentId: String,
        trackingCategory: String?,
        trackingValue: String?,
        contentSource: String?,
        contentType: String?
    ) {
        // Positional call: the category comes before the content id, the share type is fixed to
        // chat, and the two parameters after it are passed as null.
        innerEventsTracker.trackContentShare(
            trackingCategory,
            contentId,
            trackingValue,
            SHARE_TYPE_CHAT,
            null,
            null,
            contentSource,
            contentType
        )
    }

    fun trackIEOpenChatsTapped() {
        innerEventsTracker.trackIEOpenChatsTapped()
    }

    private fun toAnalyticsChatType(chatType: Int): String = toAnalyticsChatType(ChatType.toChatType(chatType))

    /**
     * The when has no else branch, so a new ChatType value needs a branch here before the code
     * compiles.
     */
    private fun toAnalyticsChatType(chatType: ChatType): String = when (chatType) {
        ChatType.DIRECT -> InnerEventsParams.AnalyticsChatType.CHAT
        ChatType.GROUP -> InnerEventsParams.AnalyticsChatType.GROUP
        ChatType.OPEN -> InnerEventsParams.AnalyticsChatType.OPEN
    }

    private companion object {
        const val CONTENT_TYPE_TEXT = "text"
        const val SHARE_TYPE_CHAT = "chat"
    }
}
