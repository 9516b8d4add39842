/*
 * Backs the chat list RecyclerView with one mutable item list, where an optional invites row sits
 * at position 0 and chat rows follow. Callers change data through updateData (diffed and merged),
 * updateDataWithoutReordering (in-place replacement) and the invites and removal methods, each of
 * which notifies the adapter of exactly what it changed. Clicks from view holders reach callers
 * through three subjects exposed as Observables. The blocked-id list is passed to each chat view
 * holder at creation, and updateBlockedUsers refills that same list object before rebinding every
 * row.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.ui.chatlist.adapter.holder.ChatViewHolder
import mobi.garlavel.messenger2.ui.chatlist.adapter.holder.InvitesViewHolder
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.InvitesItem
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder

class NewChatListAdapter(
    private val antispamManager: AntispamManager,
    private val filterOpenChats: Boolean
) : RecyclerView.Adapter<AbstractHolder>() {
    private val items = ArrayList<Item>()
    /**
     * Kept as one list object for the adapter's lifetime and only refilled, never replaced.
     */
    private val blockedIds = mutableListOf<String>()

    /**
     * Runs after removeChat and after updateData unless that call disables it, but not after
     * invites changes, in-place updates or blocked-user updates.
     */
    var dataChangeCallback: () -> Unit = {}

    private val clicksSubject = PublishSubject.create<Chat>()
    val clicks: Observable<Chat> = clicksSubject

    private val longClicksSubject = PublishSubject.create<Chat>()
    val longClicks: Observable<Chat> = longClicksSubject

    private val invitesClicksSubject = PublishSubject.create<Unit>()
    val invitesClicks: Observable<Unit> = invitesClicksSubject

    private fun hasChatNamed(
        id: String,
        list: List<Item>
    ): Boolean {
        val chats = list.filterIsInstance<ChatItem>()
        return chats.any { it.chat.name == id }
    }

    private fun filterChats(data: List<Item>): MutableList<Item> {
        // When filtering is on, only chat items whose chat is not open survive. Any non-chat item
        // is dropped here too, though callers only pass chat items.
        return if (filterOpenChats) {
            data.filter { it is ChatItem && !it.chat.isOpen() }.toMutableList()
        } else {
            data.toMutableList()
        }
    }

    /**
     * The invites row is ignored, so a list holding only that row still counts as empty.
     */
    fun isEmpty(): Boolean = items.filterIsInstance<ChatItem>().isEmpty()

    fun removeChat(chatName: String) {
        // Chat name is the identity, and only the first match is removed; a missing name leaves
        // the list and callback untouched.
        val index = items.indexOfFirst { it is ChatItem && it.chat.name == chatName }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
            dataChangeCallback()
        }
    }

    fun removeInvitesCount() {
        // The invites row only ever lives at position 0, so anything else there means there is
        // nothing to remove; no data-change callback fires.
        if (items.firstOrNull() !is InvitesItem) return
        items.removeAt(START_POSITION)
        notifyItemRemoved(START_POSITION)
    }

    fun updateBlockedUsers(blockedIds: List<String>) {
        this.blockedIds.clear()
        this.blockedIds.addAll(blockedIds)
        notifyDataSetChanged()
    }

    fun updateData(
        newData: List<Chat>,
        invokeDataChangeCallback: Boolean = true
    ) {
        // Captured before the items are replaced, so the invites row carries over into the new
        // list.
        val invitesItem = items.firstOrNull() as? InvitesItem
        val chats = newData.mapTo(ArrayList(newData.size)) { ChatItem(it) }
        val filteredChats = filterChats(chats)

        /**
         * [curNewChats] - chats of the current list that are missing from the new data; they are kept after the update
         */
        val curNewChats = items.filterIsInstance<ChatItem>().filterNot {
            // Example: current [Invites, A, B, C] and new data [C, D] give curNewChats [A, B], and
            // the result becomes [Invites, C, D, A, B]. Chats absent from the new data are
            // therefore never dropped here, only by removeChat.
            hasChatNamed(it.chat.name, filteredChats)
        }
        /**
         * The resulting order is: invites first, then the new data, then the remaining current chats
         */
        invitesItem?.let {
            filteredChats.add(START_POSITION, it)
        }
        filteredChats.addAll(curNewChats)
        // The callback reads items by reference, so the diff must be calculated before items is
        // cleared; clearing first would make the old list appear empty.
        val callback = ChatDiffUtilCallback(items, filteredChats)
        val diffResult = DiffUtil.calculateDiff(callback)
        items.clear()
        items.addAll(filteredChats)
        // Dispatched only after items holds the new list, so rebinds triggered by the
        // notifications read the new contents.
        diffResult.dispatchUpdatesTo(this)
        if (invokeDataChangeCallback) {
            dataChangeCallback()
        }
    }

    fun updateDataWithoutReordering(newData: List<Chat>) {
        val chats = newData.mapTo(ArrayList(newData.size)) { ChatItem(it) }
        val newItems = filterChats(chats)
        // Only chats already shown are replaced at their current positions. Chats not yet in the
        // list are ignored, and if newData names a chat twice the later one wins.
        newItems.filterIsInstance<ChatItem>().forEach { chat ->
            val itemIndex =
                items.indexOfFirst { it is ChatItem && it.chat.name == chat.chat.name }
            itemIndex.takeIf { it != -1 }?.let {
                items[it] = chat
                notifyItemChanged(it)
            }
        }
    }

    /**
     * An existing invites row is updated in place and rebound; otherwise one is inserted at the
     * top, shifting every chat down by one.
     */
    fun updateInvitesCount(count: Int) {
        val invitesItem = items.firstOrNull() as? InvitesItem
        if (invitesItem != null) {
            invitesItem.count = count
            notifyItemChanged(START_POSITION)
        } else {
            items.add(START_POSITION, InvitesItem(count))
            notifyItemInserted(START_POSITION)
        }
    }

    override fun onBindViewHolder(
        holder: AbstractHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INVITES_TYPE -> InvitesViewHolder(
                layout = inflater.inflate(R.layout.item_invites, parent, false),
                actionSubject = invitesClicksSubject
            )
            CHAT_TYPE -> ChatViewHolder(
                layout = inflater.inflate(R.layout.item_chat, parent, false),
                clicksSubject = clicksSubject,
                longClicksSubject = longClicksSubject,
                antispamManager = antispamManager,
                blockedUsersIds = blockedIds
            )
            else -> throw IllegalArgumentException("Undefined view type $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A row gets the invites type only when it is an invites item at position 0; everything else
     * is bound as a chat.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is InvitesItem && position == START_POSITION) INVITES_TYPE else CHAT_TYPE

    /**
     * Returns the live backing list behind a read-only type, so it changes with later updates.
     */
    fun items(): List<Item> = items

    private companion object {
        const val START_POSITION = 0
        const val INVITES_TYPE = 0
        const val CHAT_TYPE = 1
    }
}
