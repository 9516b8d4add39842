package mobi.garlavel.explore2.ui.element.user.adapter.list

import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.rest.content.User

/**
 * An element that fills the whole page and loads its next pages as the user scrolls.
 */
class PagedUserListItem(data: UserData, viewMax: Int) : UserListItem(data, viewMax), PagedDataProvider<User> {

    override val pagedItems: List<User>
        get() = data.items

    override val nextPage: String?
        get() = data.paging?.cursors?.next
}
