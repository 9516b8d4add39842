package mobi.garlavel.explore2.ui.element.calendar.adapter.list

import mobi.garlavel.rest.content.Calendar

/**
 * One explore element as the server sent it: its id and type, its calendar items, its title and
 * share link, and the tab it belongs to.
 */
class CalendarData(
    val id: String,
    val type: String,
    val items: List<Calendar>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {
}
