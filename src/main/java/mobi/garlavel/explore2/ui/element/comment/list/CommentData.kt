package mobi.garlavel.explore2.ui.element.comment.list

import mobi.garlavel.rest.content.Comment

/**
 * One explore element as the server sent it: its id and type, its comment items, its title and
 * share link, and the tab it belongs to.
 */
class CommentData(
    val id: String,
    val type: String,
    val items: List<Comment>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {
}
