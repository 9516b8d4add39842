package mobi.garlavel.explore2.ui.element.chats.vertical.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a chat element. At most [viewMax] items are shown.
 */
open class ChatListItem(val data: ChatData, val viewMax: Int) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
