/*
 * Shows the chats and users already picked in a selection flow as a RecyclerView list, each row
 * with a name, a round avatar and a remove control. Callers push the whole current selection
 * through updateData. It either fills an empty list at once or diffs the new selection against the
 * previous one, matching users by id and chats by name. getItemViewType picks a different holder
 * for SuggestedChat and SuggestedUser items, though both use the same layout. Tapping remove only
 * reports the item to the ChatSelectionActionsProvider; the row disappears once the caller sends
 * new data back.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatSelectedItemsAdapter(private val chatUsersActionsProvider: ChatSelectionActionsProvider) : RecyclerView.Adapter<ChatSelectedItemsAdapter.ViewHolder>() {
    companion object {
        private const val USER_TYPE = 1
        private const val CHAT_TYPE = 2
    }

    /**
     * Owned by the adapter and replaced wholesale in updateData; the diff callback holds a
     * reference to this same list object.
     */
    private val selectedItems: MutableList<ChatSelectionItem> = mutableListOf()

    /**
     * Any item that is not a SuggestedUser gets CHAT_TYPE.
     */
    override fun getItemViewType(position: Int): Int = when (selectedItems[position]) {
        is ChatSelectionItem.SuggestedChat -> CHAT_TYPE
        is ChatSelectionItem.SuggestedUser -> USER_TYPE
        else -> CHAT_TYPE
    }

    /**
     * Both view types inflate item_chat_selected_user; only the holder class, and so the binding
     * logic, differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_chat_selected_user, parent, false).let {
            if (viewType == CHAT_TYPE) {
                ChatViewHolder(
                    it
                )
            } else {
                UserViewHolder(it)
            }
        }
    }

    override fun getItemCount(): Int = selectedItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(selectedItems[position])
    }

    fun updateData(newData: List<ChatSelectionItem>) {
        // An empty list has nothing to diff against, so the first batch is added with a full
        // refresh.
        if (selectedItems.isEmpty()) {
            selectedItems.addAll(newData)
            notifyDataSetChanged()
        } else {
            // The diff must be computed before clear(): the callback's oldList is selectedItems
            // itself, so clearing first would diff from an empty list. Example: old [user 1, chat
            // A] and new [user 1] give one removal at position 1.
            val diffResult = DiffUtil.calculateDiff(ChatUsersDiffUtilCallback(selectedItems, newData))
            selectedItems.clear()
            selectedItems.addAll(newData)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ChatSelectionItem)
    }

    inner class ChatViewHolder(itemView: View) : ViewHolder(itemView) {
        private val nickView by bindView<TextView>(R.id.tvNick)
        private val avatarView by bindView<ImageView>(R.id.ivAvatar)
        private val removeView by bindView<ImageView>(R.id.ivRemove)

        override fun bind(item: ChatSelectionItem) {
            val chat = item.asSuggestedChat().chat
            nickView.text = chat.title
            // With a cover, Glide loads it circle-cropped and falls back to the chat type's
            // placeholder on error; without one, the placeholder is set directly.
            if (chat.cover != null) {
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(chat.cover)
                    .error(itemView.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type))))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarView)
            } else {
                avatarView.setImageResource(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type)))
            }

            // The listener captures the item bound now, so it is set again on every bind to keep a
            // recycled row from reporting the item it showed before.
            removeView.setOnClickListener { chatUsersActionsProvider.onRemove(item) }
        }
    }

    inner class UserViewHolder(itemView: View) : ViewHolder(itemView) {
        private val nickView by bindView<TextView>(R.id.tvNick)
        private val avatarView by bindView<ImageView>(R.id.ivAvatar)
        private val removeView by bindView<ImageView>(R.id.ivRemove)

        override fun bind(item: ChatSelectionItem) {
            val chatUser = item.asSuggestedUser().chatUser
            nickView.text = chatUser.nick
            // A nick colour that ColorUtils cannot parse gives null and becomes white before the
            // selector is built.
            val nickColor = ColorUtils.parseColor(chatUser.nickColor) ?: Color.WHITE
            nickView.setTextColor(ColorStateListCollection.tintedWhite75Selector(nickColor))
            // A failed avatar load shows the profile drawable through error(), circle-cropped like
            // the chat covers.
            Glide.with(itemView.context)
                .asDrawable()
                .load(chatUser.avatarUrl)
                .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView)
            removeView.setOnClickListener { chatUsersActionsProvider.onRemove(item) }
        }
    }

    /**
     * Users match by chatUser.id and chats by chat.name, and an item never matches one of the
     * other kind. Contents are judged by the same key, so a matched row is not rebound when only
     * its title or avatar changes.
     */
    class ChatUsersDiffUtilCallback(val oldList: List<ChatSelectionItem>, val newList: List<ChatSelectionItem>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = isSameItem(oldItemPosition, newItemPosition)

        private fun isSameItem(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem is ChatSelectionItem.SuggestedUser && newItem is ChatSelectionItem.SuggestedUser) {
                if (oldItem.chatUser.id == newItem.chatUser.id) {
                    true
                } else false
            } else if (oldItem is ChatSelectionItem.SuggestedChat && newItem is ChatSelectionItem.SuggestedChat) {
                if (oldItem.chat.name == newItem.chat.name) {
                    true
                } else false
            } else false
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = isSameItem(oldItemPosition, newItemPosition)

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }
}
