package mobi.garlavel.explore2.ui.element.chats.vertical.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.messenger2.models.Chat

/**
 * One open chat of an explore chats element.
 */
data class ChatItem(val chat: Chat) : DelegateAdapterItem {

    override fun id(): Any = chat.name

    override fun content(): Any = chat
}
