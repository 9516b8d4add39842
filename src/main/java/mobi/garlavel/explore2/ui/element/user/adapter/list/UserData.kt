package mobi.garlavel.explore2.ui.element.user.adapter.list

import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.Paging

/**
 * One explore element as the server sent it: its id and type, its user items, its title and
 * share link, and the tab it belongs to.
 */
class UserData(
    val id: String,
    val type: String,
    val items: List<User>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {

    /** Where the next page of the element starts, for the elements that page. */
    var paging: Paging? = null
}
