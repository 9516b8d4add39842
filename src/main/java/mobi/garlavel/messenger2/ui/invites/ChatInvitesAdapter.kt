/*
 * Shows pending chat invites in a RecyclerView list and turns taps into chat names published on
 * three streams. The presenter fills the list with updateData or clear and drops single rows with
 * removeRequest. Each ViewHolder writes into the adapter's subjects, which are exposed read-only
 * as the observables. When filterOpenChats is true, chats whose isOpen() returns true are left out
 * of the list.
 */
package mobi.garlavel.messenger2.ui.invites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatInvitesAdapter(
    private val filterOpenChats: Boolean
) : RecyclerView.Adapter<ChatInvitesAdapter.ViewHolder>() {

    /**
     * PublishSubjects replay nothing, so a tap made before anyone subscribes is lost. The same
     * three subjects are shared by every ViewHolder this adapter creates.
     */
    private val acceptSubject = PublishSubject.create<String>()
    private val rejectSubject = PublishSubject.create<String>()
    private val clickSubject = PublishSubject.create<String>()
    val clickObservable: Observable<String> = clickSubject
    val acceptObservable: Observable<String> = acceptSubject
    val rejectObservable: Observable<String> = rejectSubject

    private val chats = mutableListOf<Chat>()

    fun clear() {
        chats.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first chat whose name matches, and does nothing when none does.
     * notifyItemRemoved lets the list animate just that row instead of redrawing everything.
     */
    fun removeRequest(chatName: String) {
        chats.firstOrNull { c -> c.name == chatName }?.let { r ->
            val pos = chats.indexOf(r)
            chats.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * Replaces the whole list. For example, with filterOpenChats on, an input of three chats of
     * which one is open leaves two rows.
     */
    fun updateData(newData: List<Chat>) {
        val data = if (filterOpenChats) {
            newData.filter { !it.isOpen() }
        } else {
            newData
        }
        chats.clear()
        chats.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val request = chats[position]
        holder.bind(request)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_invite, parent, false)
        return ViewHolder(view, acceptSubject, rejectSubject, clickSubject)
    }

    override fun getItemCount() = chats.size

    val isEmpty: Boolean
        get() = chats.isEmpty()

    class ViewHolder(
        itemView: View,
        private val acceptSubject: PublishSubject<String>,
        private val rejectSubject: PublishSubject<String>,
        private val clickSubject: PublishSubject<String>
    ) : RecyclerView.ViewHolder(itemView) {

        private val chatNameView: TextView by bindView(R.id.tvChatName)
        private val inviteInfoView: TextView by bindView(R.id.tvInviteInfo)
        private val inviterIconView: ImageView by bindView(R.id.ivInviterIcon)
        private val acceptButton: Button by bindView(R.id.btnAcceptInvite)
        private val rejectButton: Button by bindView(R.id.btnRejectInvite)

        // Listeners are set again on every bind, so a recycled holder reports the name of the chat
        // it now shows, not the one it held before.
        fun bind(request: Chat) {
            chatNameView.text = request.title

            val color = ColorUtils.parseColor(request.titleColor)
            // When parseColor gives null, -1 is passed as the tint color.
            chatNameView.setTextColor(ColorStateListCollection.tintedWhite85Selector(color ?: -1))

            // A cover is loaded and circle-cropped, and if loading fails the placeholder for the
            // chat's type is shown, the same one used when there is no cover.
            if (request.cover != null) {
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(request.cover)
                    .error(itemView.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(request.type))))
                    .apply(RequestOptions.circleCropTransform())
                    .into(inviterIconView)
            } else {
                inviterIconView.setImageResource(ChatUtils.provideChatPlaceholder(ChatType.toChatType(request.type)))
            }
            // A missing inviter gives an empty nick in the message.
            inviteInfoView.text = itemView.context.getString(R.string.messenger_admin_message_invite_you, request.inviter?.nick ?: "")
            itemView.setOnClickListener { clickSubject.onNext(request.name) }
            acceptButton.setOnClickListener { acceptSubject.onNext(request.name) }
            rejectButton.setOnClickListener { rejectSubject.onNext(request.name) }
        }
    }
}
