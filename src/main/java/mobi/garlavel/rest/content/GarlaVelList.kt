/*
 * Holds a page of GarlaVel items with paging state, and exposes them to feed consumers as a feed.
 */
package mobi.garlavel.rest.content

import mobi.garlavel.explore2.base.FeedProvider

class GarlaVelList : PagingList<GarlaVel>, FeedProvider<GarlaVel> {

    @JvmOverloads
    constructor(src: GarlaVelList? = null) {
        if (src == null) {
            items = ArrayList()
            paging = Paging()
        } else {
            items = ArrayList(src.items)
            paging = Paging(src.paging)
        }
    }

    /**
     * Each read builds a new GarlaVelFeed whose content is this same list object, not a copy, so
     * later changes to the list are visible through it.
     */
    override val feed: Feed<GarlaVel>
        get() {
            val feed = GarlaVelFeed()
            feed.content = this
            return feed
        }
}
