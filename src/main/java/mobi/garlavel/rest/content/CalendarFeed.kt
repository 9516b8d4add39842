/*
 * Feed of Calendar items whose paging list is the mutable items property, and which returns itself
 * as its feed; copy loads this feed's state into a new empty one through update.
 */
package mobi.garlavel.rest.content

import mobi.garlavel.explore2.base.FeedProvider

class CalendarFeed(var items: CalendarList = CalendarList()) :
    FeedPagingList<Calendar>(), FeedProvider<Calendar> {

    override val pagingList: PagingList<Calendar>
        get() = items

    override fun copy(): Feed<Calendar> {
        return CalendarFeed().also { it.update(this) }
    }

    override val feed: Feed<Calendar>
        get() = this
}
