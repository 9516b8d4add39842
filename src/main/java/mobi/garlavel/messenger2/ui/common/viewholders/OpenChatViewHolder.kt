/*
 * Renders one open-chat row from a ChatItem, showing title, name, a member count against a fixed
 * cap and a circle-cropped cover. Row clicks are forwarded into a PublishSubject supplied by the
 * owner, so every holder built with that subject feeds one shared stream of clicked chats.
 */
package mobi.garlavel.messenger2.ui.common.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item

class OpenChatViewHolder(
    layout: View,
    private val clicksSubject: PublishSubject<Chat>,
    private val avatarDrawable: Drawable?,
    private val maxMembersCount: Long
) : AbstractHolder(layout) {
    private val titleView by bindView<TextView>(R.id.tvChatTitle)
    private val descriptionView by bindView<TextView>(R.id.tvChatDescription)
    private val membersView by bindView<TextView>(R.id.tvMembers)
    private val avatarView by bindView<ImageView>(R.id.ivChatAvatar)

    override fun bind(item: Item) {
        val chatItem = item as? ChatItem
        // Any Item other than a ChatItem returns early and leaves the row unchanged, still showing
        // whatever an earlier bind put there.
        val chat = chatItem?.chat ?: return

        titleView.text = chat.title
        descriptionView.text = chat.name
        // Shows, for example, 12/50 when totalMembersCount is 12 and maxMembersCount is 50; the
        // cap does not limit the first number.
        membersView.text = buildString {
            append(chat.totalMembersCount)
            append("/")
            append(maxMembersCount)
        }

        // The cover is circle-cropped. avatarDrawable may be null.
        Glide.with(itemView.context).asDrawable()
            .load(chat.cover)
            .placeholder(avatarDrawable)
            .apply(RequestOptions.circleCropTransform())
            .into(avatarView)

        // The listener is replaced on every bind, so a recycled row emits only the chat it was
        // last bound to.
        itemView.setOnClickListener { notifyChatClicked(chat, it) }
    }

    private fun notifyChatClicked(chat: Chat, v: View) {
        clicksSubject.onNext(chat)
    }
}
