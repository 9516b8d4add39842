package mobi.garlavel.explore2.ui.element.category.adapter.list

import mobi.garlavel.rest.content.Category

/**
 * One explore element as the server sent it: its id and type, its category items, its title and
 * share link, and the tab it belongs to.
 */
class CategoryData(
    val id: String,
    val type: String,
    val items: List<Category>,
    val title: String?,
    val shareUrl: String?,
    val tabId: Int
) {
}
