/*
 * Shows a mixed list of section headers, suggested chats and suggested users, each with a check
 * mark that the user toggles to pick or drop that entry. The adapter holds only the list. Each
 * time a row binds, it asks the ChatSelectionActionsProvider whether that entry is selected, and a
 * tap calls that provider's onAdd or onRemove. After the selection changes, updateItem rebinds the
 * touched row so its check mark and its next tap follow the new state. updateData replaces the
 * whole list.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.safeDispose

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatItemsSelectionAdapter(
    context: Context,
    private val chatUsersActionsProvider: ChatSelectionActionsProvider
) : RecyclerView.Adapter<ChatItemsSelectionAdapter.ViewHolder>() {

    /**
     * The adapter owns this list, and updateData copies into it, so later changes to the caller's
     * list do not show up here.
     */
    private val items = ArrayList<ChatSelectionItem>()
    private val unselectedDrawable = AppCompatResources.getDrawable(context, R.drawable.white_40_round_border)
    private val selectedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_check_blue)

    /**
     * The when has no else branch, so it covers exactly the three item kinds, and a new
     * ChatSelectionItem kind needs a view type here before this compiles.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ChatSelectionItem.Section -> VIEW_TYPE_SECTION
        is ChatSelectionItem.SuggestedChat -> VIEW_TYPE_CHAT
        is ChatSelectionItem.SuggestedUser -> VIEW_TYPE_USER
    }

    fun updateData(newData: List<ChatSelectionItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Looks the item up by equality and refreshes only that row, which runs onBindViewHolder
     * again; an item not in the list is ignored. With items [Section, UserA, UserB],
     * updateItem(UserB) finds index 2 and calls notifyItemChanged(2).
     */
    fun updateItem(item: ChatSelectionItem) {
        val itemIndex = items.indexOf(item)
        if (itemIndex != -1) {
            notifyItemChanged(itemIndex)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Selection is read from the provider at bind time and fixed in the holder, so a row shows
        // a new state only after it is rebound.
        holder.bind(item, chatUsersActionsProvider.contains(item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CHAT -> {
                ChatViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_selectable_user, parent, false)
                )
            }
            VIEW_TYPE_USER -> {
                UserViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_selectable_user, parent, false)
                )
            }
            else -> {
                SectionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.messenger_separator_item, parent, false)
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Disposes the row's click subscription before the holder returns to the pool, so a reused
     * holder stops sending clicks for its old item.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = items.size


    companion object {
        private const val VIEW_TYPE_CHAT = 1
        private const val VIEW_TYPE_USER = 2
        private const val VIEW_TYPE_SECTION = 3
    }

    /**
     * Base for the three row holders. It is an inner class so subclasses can reach the adapter's
     * provider and shared check drawables.
     */
    abstract inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(
            item: ChatSelectionItem,
            isSelected: Boolean
        )

        abstract fun unbind()
    }

    inner class SectionViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        private val tvTitle by bindView<TextView>(R.id.tvTitle)

        override fun bind(suggestionItem: ChatSelectionItem, isSelected: Boolean) {
            // asSection is used because getItemViewType routes only Section items to this holder.
            tvTitle.text = suggestionItem.asSection().title
        }

        override fun unbind() = Unit
    }


    inner class UserViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        private var clickDisposable: Disposable? = null

        private val tvNick by bindView<TextView>(R.id.tvNick)
        private val ivAvatar by bindView<ImageView>(R.id.ivAvatar)
        private val ivCheckIndicator by bindView<ImageView>(R.id.ivCheckIndicator)
        private val ivVerifiedUser by bindView<ImageView>(R.id.ivVerifiedUser)


        override fun bind(item: ChatSelectionItem, isSelected: Boolean) {
            val chatUser = item.asSuggestedUser().chatUser
            tvNick.text = chatUser.nick
            // A nick colour that ColorUtils cannot parse falls back to white before it becomes a
            // selector.
            val nickInt = ColorUtils.parseColor(chatUser.nickColor)?.toInt() ?: Color.WHITE
            tvNick.setTextColor(ColorStateListCollection.tintedWhite75Selector(nickInt))
            ViewUtils.setViewVisibility(ivVerifiedUser, chatUser.isVerified)

            Glide.with(itemView.context)
                .asDrawable()
                .load(chatUser.avatarUrl)
                .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(ivAvatar)

            // throttleFirst lets the first tap through and drops any other tap in the next 300 ms.
            // Taps at 0, 100 and 350 ms give actions at 0 and 350 ms.
            clickDisposable = itemView.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // isSelected is the value captured at bind, so a tap removes a selected entry
                    // and adds an unselected one. A second tap does the opposite only after
                    // updateItem or updateData has rebound the row.
                    if (isSelected) {
                        chatUsersActionsProvider.onRemove(item)
                    } else {
                        chatUsersActionsProvider.onAdd(item)
                    }
                }
            updateCheckIndicator(isSelected)
        }

        private fun updateCheckIndicator(checked: Boolean) {
            ivCheckIndicator.setImageDrawable(if (checked) selectedDrawable else unselectedDrawable)
        }

        override fun unbind() {
            clickDisposable.safeDispose()
        }
    }

    inner class ChatViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        private var clickDisposable: Disposable? = null

        private val tvNick by bindView<TextView>(R.id.tvNick)
        private val ivAvatar by bindView<ImageView>(R.id.ivAvatar)
        private val ivCheckIndicator by bindView<ImageView>(R.id.ivCheckIndicator)

        override fun bind(item: ChatSelectionItem, isSelected: Boolean) {
            val chat = item.asSuggestedChat().chat
            tvNick.text = chat.title
            // With a cover, the image loads through Glide, and the chat-type placeholder shows
            // only if loading fails. Without a cover, the placeholder is set directly and Glide is
            // not used.
            if (chat.cover != null) {
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(chat.cover)
                    .error(itemView.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type))))
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivAvatar)
            } else {
                ivAvatar.setImageResource(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type)))
            }

            clickDisposable = itemView.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isSelected) {
                        chatUsersActionsProvider.onRemove(item)
                    } else {
                        chatUsersActionsProvider.onAdd(item)
                    }
                }
            updateCheckIndicator(isSelected)
        }

        private fun updateCheckIndicator(checked: Boolean) {
            ivCheckIndicator.setImageDrawable(if (checked) selectedDrawable else unselectedDrawable)
        }

        override fun unbind() {
            clickDisposable.safeDispose()
        }
    }
}
