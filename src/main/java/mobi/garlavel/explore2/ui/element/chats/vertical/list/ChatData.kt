package mobi.garlavel.explore2.ui.element.chats.vertical.list

import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Paging

/**
 * One explore element as the server sent it: its id and type, its chat items, its title and
 * share link, and the tab it belongs to.
 */
class ChatData(
    val id: String,
    val type: String,
    val items: List<Chat>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {

    /** Where the next page of the element starts, for the elements that page. */
    var paging: Paging? = null
}
