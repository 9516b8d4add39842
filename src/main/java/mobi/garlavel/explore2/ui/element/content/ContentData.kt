package mobi.garlavel.explore2.ui.element.content

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Paging

/**
 * One explore element as the server sent it: its id and type, its garlavel items, its title and
 * share link, and the tab it belongs to.
 */
class ContentData(
    val id: String,
    val type: String,
    val items: List<GarlaVel>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {

    /** Where the next page of the element starts, for the elements that page. */
    var paging: Paging? = null
}
