/*
 * Tells DiffUtil how two snapshots of the chat list relate. Any two invites rows count as the same
 * row, and chat rows match when their chat names are equal. Every other pairing is a different
 * item, and contents are compared with the items' own equality.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.InvitesItem
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item

class ChatDiffUtilCallback(
    val oldList: List<Item>,
    val newList: List<Item>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The invites row is matched whatever its count, so a new count shows up as a content
        // change on the same row instead of a removal plus an insertion.
        if (oldItem is InvitesItem && newItem is InvitesItem) return true
        val oldChatItem = oldItem as? ChatItem
        val newChatItem = newItem as? ChatItem
        return if (oldChatItem != null && newChatItem != null) {
            val oldChatId = oldChatItem.chat.name
            val newChatId = newChatItem.chat.name
            oldChatId == newChatId
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
