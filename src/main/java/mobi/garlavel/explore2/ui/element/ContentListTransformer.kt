package mobi.garlavel.explore2.ui.element

import javax.inject.Inject
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.ui.element.content.ContentTailItem
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.rest.content.GarlaVel

/**
 * Turns what the server sends for an explore element into what its list shows: the tiles of a
 * content element, and the next page of a paged element out of a loaded tab.
 */
class ContentListTransformer @Inject constructor() {

    /**
     * The tiles of a content element: its first [viewMax] contents (all of them for a negative
     * maximum), each with its position in the element.
     */
    fun toTails(items: List<GarlaVel>, viewMax: Int): List<ContentTailItem> {
        val shown = if (viewMax < 0) items else items.take(viewMax)
        return shown.mapIndexed { position, content -> ContentTailItem(content, position) }
    }

    /**
     * The page of the element [elementId] in a loaded [tab]; a tab that names the element
     * otherwise gives its first compilation, an empty tab gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> pageOf(tab: ActiveTab, elementId: String): Feed<T>? {
        val data = tab.compilations.firstOrNull { it.value.id == elementId }
            ?: tab.compilations.firstOrNull()
            ?: return null
        return (data as Data<T, *>).feed
    }
}
