/*
 * Binds an incoming text message. After the base bind, the message text is passed through the
 * antispam filter for this chat type, and ChatMessagesLinksBinder then puts the filtered text into
 * tvMessageText. The reported message type is always "text".
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

class ChatOtherTextMessageViewHolder(
    view: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    avatarClicksSubject: PublishSubject<String>,
    private val chatMessagesLinksBinder: ChatMessagesLinksBinder,
    private val chatType: ChatType,
    private val antispamManager: AntispamManager
) : ChatOtherBaseMessageViewHolder(view, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_text_message, avatarClicksSubject, chatType) {

    val tvMessageText by bindView<TextView>(R.id.tvMessageText)
    /**
     * Fixed for every message this holder binds, so nothing needs to be reset when the holder is
     * rebound.
     */
    private val messageType = "text"

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)

        val chatOtherTextMessage = data as ChatOtherTextMessage
        // The text is filtered before the link binding, so links are built from the filtered text
        // and not from the raw text.
        chatMessagesLinksBinder.bindLinks(
            tvMessageText,
            antispamManager.getSafeTextForChat(chatType, chatOtherTextMessage.text)
        )
    }

    override fun getMessageContainer() = viewOtherMsgTranslationContainer

    override fun getMessageType() = messageType

    /**
     * Holds no subscriptions, so there is nothing to release.
     */
    override fun unbind() {}

}
