package mobi.garlavel.explore2.ui.element.chats.horizontal.list

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * The list item of a horizontalchat element.
 */
open class HorizontalChatListItem(val data: HorizontalChatData) : DelegateAdapterItem {

    override fun id(): Any = data.id

    override fun content(): Any = data.items
}
