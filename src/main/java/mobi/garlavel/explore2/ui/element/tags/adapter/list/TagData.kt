package mobi.garlavel.explore2.ui.element.tags.adapter.list

import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.Paging

/**
 * One explore element as the server sent it: its id and type, its tag items, its title and
 * share link, and the tab it belongs to.
 */
class TagData(
    val id: String,
    val type: String,
    val items: List<Tag>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {

    /** Where the next page of the element starts, for the elements that page. */
    var paging: Paging? = null
}
