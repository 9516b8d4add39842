/*
 * Shows system notices in a chat, such as a user being deleted or a group change, as a text line
 * with a round avatar for every type except the group-change one. bind fills in the text first and
 * then the avatar. The text comes from ServiceMessagesTextProvider, with arguments chosen by
 * message type. For the remaining types, a nick length is passed to SpannableUtils, depending on
 * whether the notice concerns the signed-in account. A tap on the item publishes the user's id on
 * avatarClicksSubject for subscribers elsewhere.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.messenger2.cache.entities.isTheSame
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatServiceMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ServiceMessagesTextProvider
import mobi.garlavel.social.auth.AuthSessionManager

class ChatServiceMessageViewHolder(
        private val view: View,
        chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
        private val avatarClicksSubject: PublishSubject<String>,
) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    /**
     * These type codes are compared against ChatServiceMessage.type; any other value falls through
     * to the general branch of showServiceText.
     */
    private companion object {
        const val SERVICE_TYPE_USER_DELETED = 4
        const val SERVICE_TYPE_MSG_GROUP_CHANGED = 5
        const val SERVICE_TYPE_RECIPIENT_USER_DELETED = 6
    }

    private fun loadAvatar(msg: ChatServiceMessage) {
        if (msg.type == SERVICE_TYPE_MSG_GROUP_CHANGED) {
            ivAvatar.visibility = View.GONE
            // The holder is bound again for other messages, so a listener from an earlier bind
            // would otherwise still fire here.
            itemView.setOnClickListener(null)
            return
        }

        // Reset to visible because an earlier group-change bind may have hidden it.
        ivAvatar.visibility = View.VISIBLE

        // The listener reads userEntity when the click happens and ignores the click if it is null.
        itemView.setOnClickListener { msg.userEntity?.userId?.let { avatarClicksSubject.onNext(it) } }
        // A null or failing avatarUrl falls back to the profile drawable.
        Glide.with(itemView.context)
                .asDrawable()
                .load(msg.userEntity?.avatarUrl)
                .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(ivAvatar)
    }

    private fun showServiceText(message: ChatServiceMessage) {
        if (message.type == SERVICE_TYPE_USER_DELETED || message.type == SERVICE_TYPE_RECIPIENT_USER_DELETED) {
            tvServiceMessage.text = ServiceMessagesTextProvider.provideServiceMessageText(
                    message.type,
                    view.context,
                    userNick = message.userEntity?.nick.orEmpty()
            )
            return
        }

        if (message.type == SERVICE_TYPE_MSG_GROUP_CHANGED) {
            tvServiceMessage.text = ServiceMessagesTextProvider.provideServiceMessageText(
                    message.type,
                    context = view.context,
                    changes = message.changes
            )
            return
        }

        // All other types need a user: a null userEntity throws IllegalStateException here, and
        // the !! calls below rely on this check.
        check(message.userEntity != null)
        val text = ServiceMessagesTextProvider.provideServiceMessageText(
                message.type,
                view.context,
                userNick = message.userEntity?.nick,
                invitersNick = message.inviter?.nick,
                userId = message.userEntity?.userId
        )
        var serviceMessageText: CharSequence = text
        // When the notice is about the signed-in user, the inviter's nick length goes to
        // getMediumTypefaceSpan, or 0 when there is no inviter. This happens only if the inviter
        // and the user differ; otherwise the text stays plain. For anyone else, the user's own
        // nick length is used, so a nick of "anna" gives 4, and a null nick throws at !!.
        if (message.userEntity!!.userId == AuthSessionManager.getSession().uid) {
            if (!message.userEntity.isTheSame(message.inviter)) {
                serviceMessageText = SpannableUtils.getMediumTypefaceSpan(text, message.inviter?.nick?.length ?: 0)
            }
        } else {
            serviceMessageText = SpannableUtils.getMediumTypefaceSpan(text, message.userEntity.nick!!.length)
        }
        tvServiceMessage.text = serviceMessageText
    }

    override fun bind(data: BaseChatAdapterMessage) {
        val message = data as ChatServiceMessage
        showServiceText(message)
        loadAvatar(message)
    }

    override fun unbind() {
    }

    override fun onSwipeProgress(progress: Float) {
    }

    val containerServiceMessage by bindView<View>(R.id.containerServiceMessage)

    override fun getMessageContainer(): View {
        return containerServiceMessage
    }

    val tvServiceMessage by bindView<TextView>(R.id.tvServiceMessage)
    val ivAvatar by bindView<ImageView>(R.id.ivAvatar)
}
