/*
 * Binds one chat row in the search list: its title, name, a members-against-limit counter and a
 * circle-cropped cover loaded by Glide, with a fallback image when loading fails. Tapping the row
 * hands the chat to the supplied callback.
 */
package mobi.garlavel.messenger2.ui.search

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.models.Chat

class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView by bindView<TextView>(R.id.tvChatTitle)
    private val descriptionView by bindView<TextView>(R.id.tvChatDescription)
    private val membersView by bindView<TextView>(R.id.tvMembers)
    private val avatarView by bindView<ImageView>(R.id.ivChatAvatar)

    fun bind(chat: Chat, clickListener: (Chat) -> Unit, maxMembersCount: Long, errorDrawable: Drawable?) = with(itemView) {
        titleView.text = chat.title
        descriptionView.text = chat.name
        // Shows the current member count against the shared limit. For example, 12 members with a
        // limit of 50 gives "12/50".
        membersView.text = "${chat.totalMembersCount}/$maxMembersCount"

        // Glide loads the cover asynchronously into the avatar view. If the load fails,
        // errorDrawable is shown instead, and that drawable may be null.
        Glide.with(context)
            .asDrawable()
            .load(chat.cover)
            .error(errorDrawable)
            .apply(RequestOptions.circleCropTransform())
            .into(avatarView)

        // Each bind replaces the previous listener, so a recycled row always reports the chat it
        // currently shows.
        setOnClickListener { clickListener.invoke(chat) }
    }
}
