/*
 * Shows popular open chats plus an "other chats" row through a ListAdapter, which diffs each
 * submitted list on a background thread using popularChatDiffCallback. The item's class picks the
 * view type, and the view type picks which holder is inflated. Every open chat holder receives the
 * same avatar drawable, member cap and click subject.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.chatlist.adapter.holder.OtherChatViewHolder
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.OtherChatsItem
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder
import mobi.garlavel.messenger2.ui.common.viewholders.OpenChatViewHolder

class PopularChatsAdapter(
    context: Context,
    private val maxMembersCount: Long
) : ListAdapter<Item, AbstractHolder>(popularChatDiffCallback) {

    /**
     * Loaded once and shared by every open chat holder instead of being resolved per row.
     */
    private val avatarDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_channel_avatar)

    private val clicksSubject = PublishSubject.create<Chat>()
    val clicks = clicksSubject

    /**
     * Any item that is neither of the two supported classes throws here, as soon as the list lays
     * out that position.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OtherChatsItem -> OTHER_CHAT_ITEM
            is ChatItem -> POPULAR_CHAT_ITEM
            else -> throw IllegalArgumentException("no support of this item type")
        }
    }

    override fun onBindViewHolder(
        holder: AbstractHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            POPULAR_CHAT_ITEM -> OpenChatViewHolder(
                layout = inflater.inflate(R.layout.item_open_chat, parent, false),
                clicksSubject = clicksSubject,
                avatarDrawable = avatarDrawable,
                maxMembersCount = maxMembersCount
            )
            OTHER_CHAT_ITEM -> OtherChatViewHolder(
                layout = inflater.inflate(R.layout.item_other_chats, parent, false)
            )
            else -> throw IllegalArgumentException("no support of $viewType item view type")
        }
    }

    /**
     * Counts every row, including the "other chats" row.
     */
    fun isEmpty(): Boolean = itemCount == 0

    companion object {
        const val OTHER_CHAT_ITEM = 2
        const val POPULAR_CHAT_ITEM = 3

        private val popularChatDiffCallback = object : DiffUtil.ItemCallback<Item>() {
            // Identity uses the content test, so a chat whose fields changed counts as a different
            // item. For example, a member-count change on chat A is shown as A removed and
            // re-inserted rather than rebound in place.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = areContentsTheSame(oldItem, newItem)

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Any two "other chats" rows are treated as equal, so that row is never rebound
                // after its first bind.
                return if (oldItem is OtherChatsItem && newItem is OtherChatsItem) {
                    true
                } else if (oldItem is ChatItem && newItem is ChatItem) {
                    // Chats are compared with Chat's own equality rather than by name.
                    oldItem.chat == newItem.chat
                } else oldItem == newItem
            }
        }
    }
}
