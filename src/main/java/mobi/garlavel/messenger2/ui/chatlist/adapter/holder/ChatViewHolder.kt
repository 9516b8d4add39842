/*
 * Fills one chat-list row from a ChatItem on each bind: title, the last message passed through the
 * antispam manager, a relative time, the unread badge, the muted mark and a round cover loaded by
 * Glide. Clicks and long clicks are pushed into the subjects given to the constructor, so whoever
 * subscribes to them decides what happens.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.holder

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * A row of the user's chats: cover, title (the other member's nick in a direct chat), the last
 * message, its time, the unread count and the muted mark. The last message of a blocked member
 * of a direct chat is not shown. Clicks and long clicks report the chat.
 */
class ChatViewHolder(
    layout: View,
    private val clicksSubject: PublishSubject<Chat>,
    private val longClicksSubject: PublishSubject<Chat>,
    private val antispamManager: AntispamManager,
    private val blockedUsersIds: List<String>
) : AbstractHolder(layout) {

    private val avatarView by bindView<ImageView>(R.id.ivChatAvatar)
    private val titleView by bindView<TextView>(R.id.tvChatTitle)
    private val lastMessageView by bindView<TextView>(R.id.tvLastMessage)
    private val timeView by bindView<TextView>(R.id.tvLastMessageTime)
    private val unreadCountView by bindView<TextView>(R.id.tvUnreadCount)
    private val mutedView by bindView<View>(R.id.ivMuted)

    override fun bind(item: Item) {
        // Any item that is not a ChatItem is ignored, and the row keeps what it showed before.
        val chat = (item as? ChatItem)?.chat ?: return
        val chatType = ChatType.toChatType(chat.type)
        // Only direct chats can count as blocked. A direct chat with no user gives a null id,
        // which is never in the list, so it is not blocked.
        val isBlocked = chat.isDirect() && chat.user?.id in blockedUsersIds

        // Falls back to the chat title when a direct chat has no user or no nick.
        titleView.text = if (chat.isDirect()) chat.user?.nick ?: chat.title else chat.title
        val lastMessage = chat.lastMessage
        lastMessageView.text = if (lastMessage == null || isBlocked) {
            ""
        } else {
            antispamManager.getSafeTextForChat(chatType, lastMessage.text)
        }
        // Relative to now, with minute resolution. The time is still shown for a blocked member's
        // chat, although the text is hidden.
        timeView.text = lastMessage?.let {
            DateUtils.getRelativeTimeSpanString(it.timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        } ?: ""
        unreadCountView.text = chat.unreadsCount.toString()
        unreadCountView.visibility = if (chat.unreadsCount > 0) View.VISIBLE else View.GONE
        mutedView.visibility = if (chat.isMuted()) View.VISIBLE else View.GONE

        // The placeholder follows the chat type, whatever cover is loaded.
        val cover = if (chat.isDirect()) chat.user?.avatarUrl else chat.cover
        Glide.with(itemView.context).asDrawable()
            .load(cover)
            .placeholder(ChatUtils.provideChatPlaceholder(chatType))
            .apply(RequestOptions.circleCropTransform())
            .into(avatarView)

        // Listeners are set again on every bind, so a reused holder reports the chat it shows now.
        itemView.setOnClickListener { clicksSubject.onNext(chat) }
        itemView.setOnLongClickListener {
            longClicksSubject.onNext(chat)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
}
