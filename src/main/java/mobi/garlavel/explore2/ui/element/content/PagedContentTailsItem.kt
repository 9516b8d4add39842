package mobi.garlavel.explore2.ui.element.content

import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.rest.content.GarlaVel

/**
 * An element that fills the whole page and loads its next pages as the user scrolls.
 */
class PagedContentTailsItem(data: ContentData, viewMax: Int) : ContentTailsItem(data, viewMax), PagedDataProvider<GarlaVel> {

    override val pagedItems: List<GarlaVel>
        get() = data.items

    override val nextPage: String?
        get() = data.paging?.cursors?.next
}
