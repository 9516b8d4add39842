package mobi.garlavel.explore2.ui.element.tags.adapter.list

import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.rest.content.Tag

/**
 * An element that fills the whole page and loads its next pages as the user scrolls.
 */
class PagedTagListItem(data: TagData, viewMax: Int) : TagListItem(data, viewMax), PagedDataProvider<Tag> {

    override val pagedItems: List<Tag>
        get() = data.items

    override val nextPage: String?
        get() = data.paging?.cursors?.next
}
