package mobi.garlavel.explore2.ui.element.chats.vertical.list

import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.messenger2.models.Chat

/**
 * An element that fills the whole page and loads its next pages as the user scrolls.
 */
class PagedChatListItem(data: ChatData, viewMax: Int) : ChatListItem(data, viewMax), PagedDataProvider<Chat> {

    override val pagedItems: List<Chat>
        get() = data.items

    override val nextPage: String?
        get() = data.paging?.cursors?.next
}
