/*
 * Feed of Category items whose paging list is the mutable items property, and which returns itself
 * as its feed; copy loads this feed's state into a new empty one through update.
 */
package mobi.garlavel.rest.content

import mobi.garlavel.explore2.base.FeedProvider

class CategoryFeed(var items: CategoryList = CategoryList()) :
    FeedPagingList<Category>(), FeedProvider<Category> {

    override val pagingList: PagingList<Category>
        get() = items

    override fun copy(): Feed<Category> {
        return CategoryFeed().also { it.update(this) }
    }

    override val feed: Feed<Category>
        get() = this
}
