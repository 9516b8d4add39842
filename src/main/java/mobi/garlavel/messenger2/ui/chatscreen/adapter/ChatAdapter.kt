/*
 * Holds the chat screen's message list and turns it into typed view holders. Every change goes
 * through addMessages, replace or a direct edit of messages, and each one ends in refresh. refresh
 * works out every message's uiInfo again from its neighbours, hands the list to the status updater
 * and redraws all rows. Holders are created per message class. Own-message holders get a
 * resend/delete popup, and other members' holders report avatar clicks. User actions leave through
 * PublishSubjects, which are exposed as Observables. The blocked set and the file flag decide what
 * may enter the list at all.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Calendar

import javax.inject.Provider

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherFileMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherGarlaVelLinkMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherTextMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnBaseMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnFileMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnGarlaVelLinkMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnTextMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatServiceMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.CommonMessageViewHolder
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

/**
 * The messages of the chat screen, newest first: position 0 is the newest message, shown at the
 * bottom of the reversed list, so "bottom" means newer and "top" older. Messages are kept ordered
 * by time, whatever order they are added in, and once per id. Messages of blocked users are not
 * shown. Per position it decides what each message shows (date, nick, avatar, status, the unread
 * separator above the last unread message).
 */
class ChatAdapter(
    private val chatType: ChatType,
    private val chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader,
    private val chatMessagesLinksBinder: ChatMessagesLinksBinder,
    private val chatMediaBinder: ChatMediaBinder,
    private val chatMessageItemContextMenuPresenterProvider: Provider<ChatMessageItemContextMenuPresenter>,
    private val antispamManager: AntispamManager,
    var showUnreadsSeparator: Boolean,
    private val isFileMessagesEnabled: Boolean,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : RecyclerView.Adapter<CommonMessageViewHolder>() {

    /**
     * Newest first: index 0 is the newest message, and uiInfo depends on this order.
     */
    private val messages = ArrayList<BaseChatAdapterMessage>()
    /**
     * Receives the whole list after each refresh.
     */
    private val statusUpdater = ChatMessagesStatusUpdater()
    /**
     * Checked by isShown when messages are added and when the list is updated.
     */
    private var blockedUserIds: Set<String> = emptySet()
    /**
     * Read only in refresh, so a change shows after the next refresh.
     */
    private var unreadSeparatorMessageId: String? = null

    /**
     * Subjects are fed by the holders' popups and clicks; subscribers see only what is emitted
     * after they subscribe.
     */
    private val deleteMessageSubject = PublishSubject.create<BaseChatAdapterMessage>()
    private val resendErrorMessageSubject = PublishSubject.create<BaseChatAdapterMessage>()
    private val mediaContentSubject = PublishSubject.create<BaseChatAdapterMessage>()
    private val avatarClicksSubject = PublishSubject.create<String>()

    val deleteMessageClicks: Observable<BaseChatAdapterMessage> = deleteMessageSubject
    val resendErrorMessageClicks: Observable<BaseChatAdapterMessage> = resendErrorMessageSubject
    val mediaContentClicks: Observable<BaseChatAdapterMessage> = mediaContentSubject

    /**
     * The user ids of the avatars (and service messages) clicked.
     */
    val avatarClicks: Observable<String> = avatarClicksSubject

    /**
     * True right after clear, and also when every added message was filtered out.
     */
    val isEmpty: Boolean
        get() = messages.isEmpty()

    /**
     * The time of the oldest message shown, null when there is none.
     */
    val earliestMessageTimestamp: Long?
        get() = messages.lastOrNull()?.timestamp

    /**
     * The time of the newest message shown, 0 when there is none.
     */
    val latestMessageTimestamp: Long
        get() = messages.firstOrNull()?.timestamp ?: 0L

    override fun getItemCount(): Int = messages.size

    /**
     * Maps each message class to a view type. Anything not listed, such as ChatServiceMessage,
     * gets the service type.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when (message) {
            is ChatOwnTextMessage -> TYPE_OWN_TEXT
            is ChatOtherTextMessage -> TYPE_OTHER_TEXT
            is ChatOwnFileMessage -> TYPE_OWN_FILE
            is ChatOtherFileMessage -> TYPE_OTHER_FILE
            is ChatOwnGarlaVelLinkMessage -> TYPE_OWN_LINK
            is ChatOtherGarlaVelLinkMessage -> TYPE_OTHER_LINK
            else -> TYPE_SERVICE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonMessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (viewType) {
            // The provider is asked for a context menu presenter once per created holder.
            TYPE_OWN_TEXT -> ChatOwnTextMessageViewHolder(
                inflate(R.layout.item_chat_own_message),
                chatTimeInfoAnimationDirector,
                chatMessageItemContextMenuPresenterProvider.get(),
                chatMessagesLinksBinder,
                chatType,
                antispamManager
            ).withErrorClicks()
            // Holders for other members' messages share avatarClicksSubject; own-message holders
            // get the error popup instead.
            TYPE_OTHER_TEXT -> ChatOtherTextMessageViewHolder(
                inflate(R.layout.item_chat_other_message),
                chatTimeInfoAnimationDirector,
                chatMessageItemContextMenuPresenterProvider.get(),
                avatarClicksSubject,
                chatMessagesLinksBinder,
                chatType,
                antispamManager
            )
            TYPE_OWN_FILE -> ChatOwnFileMessageViewHolder(
                inflate(R.layout.item_chat_own_message),
                chatTimeInfoAnimationDirector,
                chatMediaBinder,
                chatMessageItemContextMenuPresenterProvider.get(),
                chatType,
                mediaContentSubject,
                appFeaturesHelper
            ).withErrorClicks()
            TYPE_OTHER_FILE -> ChatOtherFileMessageViewHolder(
                inflate(R.layout.item_chat_other_message),
                chatTimeInfoAnimationDirector,
                chatMediaBinder,
                avatarClicksSubject,
                chatMessageItemContextMenuPresenterProvider.get(),
                mediaContentSubject,
                chatType,
                appFeaturesHelper
            )
            TYPE_OWN_LINK -> ChatOwnGarlaVelLinkMessageViewHolder(
                inflate(R.layout.item_chat_own_message),
                chatTimeInfoAnimationDirector,
                chatGarlaVelContentBinder,
                chatMessageItemContextMenuPresenterProvider.get(),
                chatGarlaVelMediaLoader
            ).withErrorClicks()
            TYPE_OTHER_LINK -> ChatOtherGarlaVelLinkMessageViewHolder(
                inflate(R.layout.item_chat_other_message),
                chatTimeInfoAnimationDirector,
                chatGarlaVelContentBinder,
                chatMessageItemContextMenuPresenterProvider.get(),
                chatGarlaVelMediaLoader,
                avatarClicksSubject,
                chatType
            )
            else -> ChatServiceMessageViewHolder(
                inflate(R.layout.item_chat_service_message),
                chatTimeInfoAnimationDirector,
                avatarClicksSubject
            )
        }
    }

    /**
     * A failed own message offers to send it again or to delete it.
     */
    private fun <T : ChatOwnBaseMessageViewHolder> T.withErrorClicks(): T = apply {
        // Called with the anchor view and the failed message; each call builds a new popup menu.
        errorClickListener = { anchor, message ->
            PopupMenu(anchor.context, anchor).apply {
                menu.add(0, MENU_RESEND, 0, R.string.chat_message_error_resend)
                menu.add(0, MENU_DELETE, 1, R.string.chat_message_error_delete)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Any item other than resend counts as delete.
                        MENU_RESEND -> resendErrorMessageSubject.onNext(message)
                        else -> deleteMessageSubject.onNext(message)
                    }
                    // Returning true marks the menu click as handled.
                    true
                }
            }.show()
        }
    }

    override fun onBindViewHolder(holder: CommonMessageViewHolder, position: Int) {
        // Binds the message at this position; its uiInfo was set by the last refresh.
        holder.bind(messages[position])
    }

    override fun onViewRecycled(holder: CommonMessageViewHolder) {
        // Lets the holder release what it bound before the view is reused.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * Null for a position outside the list instead of throwing.
     */
    fun getItemAtPosition(position: Int): BaseChatAdapterMessage? = messages.getOrNull(position)

    /**
     * The position of the message [messageId] (its own id, or the server id of a file message being
     * sent), -1 when it is not shown.
     */
    fun findPositionByMessageId(messageId: String): Int =
        messages.indexOfFirst { it.id == messageId || (it as? ChatOwnFileMessage)?.realFileMessageId == messageId }

    /**
     * Newer messages.
     */
    fun addMessagesToBottom(newMessages: List<BaseChatAdapterMessage>) {
        // Same path as addMessagesToTop: where a message lands depends only on the sort by time.
        addMessages(newMessages)
    }

    /**
     * Older messages.
     */
    fun addMessagesToTop(newMessages: List<BaseChatAdapterMessage>) {
        addMessages(newMessages)
    }

    fun addSingleMessageToBottom(message: BaseChatAdapterMessage) {
        // Goes through the same filter, id merge and sort as a batch of one.
        addMessages(listOf(message))
    }

    private fun addMessages(newMessages: List<BaseChatAdapterMessage>) {
        // Blocked users' messages, and file messages when files are off, are dropped first.
        val shown = newMessages.filter(::isShown)
        if (shown.isEmpty()) {
            // With nothing to show there is no refresh and no redraw.
            return
        }
        val ids = shown.mapTo(HashSet()) { it.id }
        // An existing message with the same id is replaced by the new one.
        messages.removeAll { it.id in ids }
        // For example, [A t=30, B t=10] plus [B' t=10, C t=20] becomes [A, B', C] after the
        // append, and [A, C, B'] after the sort below.
        messages.addAll(shown)
        // Newest first; a stable sort keeps the order of messages of the same time.
        messages.sortByDescending { it.timestamp }
        // Recomputes dates, nicks and avatars, because new neighbours change them.
        refresh()
    }

    /**
     * Replaces the shown messages from [firstMessageId] to [lastMessageId] (the range the cache
     * gave) with [newMessages].
     */
    fun replaceFirstMessages(firstMessageId: String, lastMessageId: String, newMessages: List<BaseChatAdapterMessage>) {
        // Both ends are looked up by their own id, and either one may be the newer.
        val first = messages.indexOfFirst { it.id == firstMessageId }
        val last = messages.indexOfFirst { it.id == lastMessageId }
        // If either id is missing, nothing is removed and the new messages are still merged.
        if (first != -1 && last != -1) {
            // Clears the inclusive range between the two positions in the backing list.
            messages.subList(minOf(first, last), maxOf(first, last) + 1).clear()
        }
        addMessages(newMessages)
        // addMessages skips refresh when nothing new is shown, so this refresh still redraws after
        // the removal.
        refresh()
    }

    /**
     * Replaces the own message sent under [localId] with what the server made of it.
     */
    fun updateLocalMessage(localId: String, newMessages: List<BaseChatAdapterMessage>) {
        // Drops the message with that id before merging the server's version.
        messages.removeAll { it.id == localId }
        addMessages(newMessages)
        // Needed for the same reason as in replaceFirstMessages: the removal alone would not be
        // redrawn.
        refresh()
    }

    fun deleteMessage(messageId: String) {
        // The message is found by its own id or by a file message's server id.
        val position = findPositionByMessageId(messageId)
        if (position != -1) {
            messages.removeAt(position)
            // Refreshes only when a message was actually removed.
            refresh()
        }
    }

    /**
     * Removes the placeholder of the own file message that the server now sent as [messageId].
     * Returns the id its stored copy is kept under, null when there was no placeholder.
     */
    fun removeLocalFileMessage(messageId: String): String? {
        // Only own file messages can match, by their server id or their own id.
        val position = messages.indexOfFirst {
            it is ChatOwnFileMessage && (it.realFileMessageId == messageId || it.id == messageId)
        }
        if (position == -1) {
            return null
        }
        // The cast holds because the search above accepts only ChatOwnFileMessage.
        val message = messages.removeAt(position) as ChatOwnFileMessage
        refresh()
        // Prefers the server id, and falls back to the placeholder's own id when none was set yet.
        return message.realFileMessageId ?: message.id
    }

    fun updateFileMessageRealId(localId: String, realId: String) {
        // The message is found only by its own id, not by a server id.
        replace(localId) { message ->
            if (message is ChatOwnFileMessage) {
                // The fields are vals, so a new message is built; its fresh UIInfo is filled by
                // the refresh in replace.
                ChatOwnFileMessage(
                    message.id, message.timestamp, message.status, message.userEntity, message.files,
                    message.localUri, message.localWidth, message.localHeight, realId
                )
            } else {
                // Other message types are left as they are, although the list is still refreshed.
                message
            }
        }
    }

    fun updateMessageStatus(localId: String, status: Int) {
        // withStatus changes only own messages, so other members' messages keep their status.
        replace(localId) { withStatus(it, status) }
    }

    fun setErrorStatus(localId: String) {
        // Uses the same path as updateMessageStatus, so only an own message with this exact id
        // changes.
        updateMessageStatus(localId, 2)
    }

    fun setErrorStatusForFileMessage(localId: String) {
        // Finds the message by its own id or its server id.
        val position = findPositionByMessageId(localId)
        if (position != -1) {
            // Updates the message under its own id, because replace matches only own ids.
            updateMessageStatus(messages[position].id, 2)
        }
    }

    /**
     * The other side read the chat: every own delivered message is read now.
     */
    fun markAllAsRead() {
        // Only own messages with status 0 move to status 1; every other message keeps its status.
        for (index in messages.indices) {
            val message = messages[index]
            if (message.isMine && message.status == 0) {
                messages[index] = withStatus(message, 1)
            }
        }
        // Refreshes even when no message changed.
        refresh()
    }

    fun setUnreadSeparatorMessageId(messageId: String?) {
        // Takes effect at the next refresh, for example through updateUnreadSeparator.
        unreadSeparatorMessageId = messageId
    }

    fun updateUnreadSeparator() {
        // Recomputes uiInfo, so a new separator id or showUnreadsSeparator value shows up.
        refresh()
    }

    fun updateUserBlockedList(userIds: List<String>) {
        // Messages removed here do not come back when the user is unblocked; they have to be added
        // again.
        blockedUserIds = userIds.toSet()
        messages.removeAll { !isShown(it) }
        refresh()
    }

    fun clear() {
        messages.clear()
        // Redraws directly without refresh, since an empty list has no uiInfo to work out.
        notifyDataSetChanged()
    }

    private fun isShown(message: BaseChatAdapterMessage): Boolean {
        // When files are off, file messages are never shown, own ones included.
        if (!isFileMessagesEnabled && (message is ChatOwnFileMessage || message is ChatOtherFileMessage)) {
            return false
        }
        // Own messages are always shown. A message with no user entity has a null id, which is
        // never in the set, so it is shown.
        return message.isMine || message.userEntity?.userId !in blockedUserIds
    }

    private fun replace(messageId: String, transform: (BaseChatAdapterMessage) -> BaseChatAdapterMessage) {
        // Matches only own ids; a missing id does nothing and does not redraw.
        val position = messages.indexOfFirst { it.id == messageId }
        if (position != -1) {
            // Writes the result back in place; the sort is not redone, so the transform must keep
            // the timestamp.
            messages[position] = transform(messages[position])
            refresh()
        }
    }

    /**
     * Builds a copy with the new status for the three own types. Other messages, service messages
     * included, come back unchanged.
     */
    private fun withStatus(message: BaseChatAdapterMessage, status: Int): BaseChatAdapterMessage = when (message) {
        is ChatOwnTextMessage -> ChatOwnTextMessage(message.id, message.timestamp, status, message.userEntity, message.text)
        is ChatOwnFileMessage -> ChatOwnFileMessage(
            message.id, message.timestamp, status, message.userEntity, message.files,
            message.localUri, message.localWidth, message.localHeight, message.realFileMessageId
        )
        is ChatOwnGarlaVelLinkMessage -> ChatOwnGarlaVelLinkMessage(message.id, message.timestamp, status, message.userEntity, message.contentId)
        else -> message
    }

    /**
     * Works out again what each message shows, then redraws the list.
     */
    private fun refresh() {
        // In direct chats no message shows a nick or an avatar.
        val showAuthors = chatType != ChatType.DIRECT
        for ((index, message) in messages.withIndex()) {
            // Because the list is newest first, index - 1 is the newer neighbour and index + 1 the
            // older one.
            val newer = messages.getOrNull(index - 1)
            val older = messages.getOrNull(index + 1)
            with(message.uiInfo) {
                // The oldest message of each calendar day shows the date, and the oldest message
                // in the list always does.
                showDate = older == null || !isSameDay(older.timestamp, message.timestamp)
                // Cleared for every message before the status updater gets the list.
                showStatus = false
                // Needs both the flag and a matching id; with a null id, no message shows the
                // separator.
                showUnreadSeparator = showUnreadsSeparator && message.id == unreadSeparatorMessageId
                // In a run of messages of one author the nick goes on the oldest, the avatar on
                // the newest.
                showNick = showAuthors && !message.isMine && (older == null || older.isMine ||
                    older.userEntity?.userId != message.userEntity?.userId || showDate)
                // For three group messages from user U at positions 0, 1 and 2, position 0 has no
                // newer neighbour and is VISIBLE, 1 and 2 are INVISIBLE and keep the space. The
                // nick goes on 2, and on any message that starts a new day.
                avatarVisibility = when {
                    !showAuthors || message.isMine -> View.GONE
                    newer == null || newer.isMine || newer.userEntity?.userId != message.userEntity?.userId -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }
        }
        statusUpdater.updatePositions(messages)
        // Redraws every row, because any message's uiInfo may have changed.
        notifyDataSetChanged()
    }

    private fun isSameDay(first: Long, second: Long): Boolean {
        // Calendar.getInstance uses the device's default time zone, so "same day" means the same
        // local date.
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        // Year and day of year are compared together, so 1 January and 31 December of different
        // years never match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private companion object {
        /**
         * View type ids only have to differ from each other; getItemViewType and
         * onCreateViewHolder must use the same ones.
         */
        const val TYPE_OWN_TEXT = 1
        const val TYPE_OTHER_TEXT = 2
        const val TYPE_OWN_FILE = 3
        const val TYPE_OTHER_FILE = 4
        const val TYPE_OWN_LINK = 5
        const val TYPE_OTHER_LINK = 6
        const val TYPE_SERVICE = 7

        /**
         * Item ids of the error popup; only MENU_RESEND is checked, and any other id counts as
         * delete.
         */
        const val MENU_RESEND = 1
        const val MENU_DELETE = 2
    }
}
