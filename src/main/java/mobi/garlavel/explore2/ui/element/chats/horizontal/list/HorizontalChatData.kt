package mobi.garlavel.explore2.ui.element.chats.horizontal.list

import mobi.garlavel.messenger2.models.Chat

/**
 * One explore element as the server sent it: its id and type, its chat items, its title and
 * share link, and the tab it belongs to.
 */
class HorizontalChatData(
    val id: String,
    val type: String,
    val items: List<Chat>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {
}
