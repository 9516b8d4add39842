package mobi.garlavel.rest.content

/**
 * A feed of content, as the feed and timeline requests answer it.
 */
class GarlaVelFeed : Feed<GarlaVel>() {

    var content: GarlaVelList = GarlaVelList()

    override val pagingList: PagingList<GarlaVel>
        get() = content

    override fun copy(): GarlaVelFeed {
        // The copy starts empty and takes its state from update().
        return GarlaVelFeed().also { it.update(this) }
    }
}
