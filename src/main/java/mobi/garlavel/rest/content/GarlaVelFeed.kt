package mobi.garlavel.rest.content

import mobi.garlavel.explore2.base.FeedProvider

/**
 * A feed of content, as the feed and timeline requests answer it.
 */
class GarlaVelFeed : Feed<GarlaVel>(), FeedProvider<GarlaVel> {

    var content: GarlaVelList = GarlaVelList()

    override val pagingList: PagingList<GarlaVel>
        get() = content

    override fun copy(): GarlaVelFeed {
        // The copy starts empty and takes its state from update().
        return GarlaVelFeed().also { it.update(this) }
    }

    override val feed: Feed<GarlaVel>
        get() = this
}
