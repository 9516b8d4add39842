/*
 * Renders a text message sent by the current user. bind first lets ChatOwnBaseMessageViewHolder
 * handle the shared parts. It then filters the message text through AntispamManager for this
 * holder's chat type and passes the result to ChatMessagesLinksBinder, which writes it into
 * tvMessageText. postBind runs last.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

class ChatOwnTextMessageViewHolder(
        itemView: View,
        chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
        chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
        private val chatMessagesLinksBinder: ChatMessagesLinksBinder,
        private val chatType: ChatType,
        private val antispamManager: AntispamManager,
) : ChatOwnBaseMessageViewHolder(itemView, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_text_message) {

    val tvMessageText by bindView<TextView>(R.id.tvMessageText)

    override fun getMessageContainer(): View {
        return viewOwnMsgTranslationContainer
    }

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        // The adapter must bind only ChatOwnTextMessage items to this holder; any other subtype
        // fails the cast with a ClassCastException.
        val message = data as ChatOwnTextMessage
        chatMessagesLinksBinder.bindLinks(tvMessageText, antispamManager.getSafeTextForChat(chatType, message.text))
        // Called only after the filtered text has been bound, so it runs with the current
        // message's text already in place.
        postBind()
    }

    override fun unbind() {

    }
}
