package mobi.garlavel.gallery.cache

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * Hands a feed and a position from a grid or the menu to the gallery that opens next. The gallery
 * reads it once and clears it.
 */
@Singleton
class MenuCacheRepository @Inject constructor() {

    var feedCache: GarlaVelFeedCache? = null

    fun setFeedAndPosition(feed: GarlaVelFeed?, position: Int) {
        feedCache = GarlaVelFeedCache(feed, position)
    }

    fun clearCache() {
        feedCache = null
    }
}
