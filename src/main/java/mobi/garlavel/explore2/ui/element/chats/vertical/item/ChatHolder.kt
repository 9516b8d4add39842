/*
 * Binds one chat row of an explore chats list: title, name as description, member count and a
 * circle-cropped cover. The adapter calls bind(ChatItem) on every bind and unbind on recycle. The
 * click listener is set on bind and cleared on unbind, and a tap hands the row's Chat to the
 * callback given at construction.
 */
package mobi.garlavel.explore2.ui.element.chats.vertical.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.messenger2.models.Chat

/**
 * A row of an explore chats list: the chat's cover, title, name and members; a tap opens the chat
 * through [onChatClick].
 */
class ChatHolder(
    view: View,
    private val onChatClick: (Chat) -> Unit
) : RecyclerViewBaseHolder<AdapterItem>(view) {

    /**
     * These views are found through bindView delegates when first used, not when the holder is
     * built.
     */
    private val titleView by bindView<TextView>(R.id.tvChatTitle)
    private val descriptionView by bindView<TextView>(R.id.tvChatDescription)
    private val membersView by bindView<TextView>(R.id.tvMembers)
    private val avatarView by bindView<ImageView>(R.id.ivChatAvatar)

    /**
     * The feed adapter binds the chat itself through bind(ChatItem).
     */
    override fun bind(item: AdapterItem?, position: Int) {
    }

    fun bind(item: ChatItem) {
        val chat = item.chat
        titleView.text = chat.title
        descriptionView.text = chat.name
        membersView.text = chat.totalMembersCount.toString()
        // Glide ties the load to the item view's context and crops the cover into a circle.
        // Binding again replaces the earlier request on the same ImageView.
        Glide.with(itemView.context)
            .load(chat.cover)
            .apply(RequestOptions.circleCropTransform())
            .into(avatarView)
        // The lambda holds the chat of this bind, so a reused row always opens the chat it shows
        // now.
        itemView.setOnClickListener { onChatClick(chat) }
    }

    override fun unbind() {
        // With the listener removed, a recycled row gives no callback until it is bound again.
        itemView.setOnClickListener(null)
    }
}
