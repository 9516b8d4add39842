package mobi.garlavel.gallery.content

import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel

/**
 * Drops from a new page the content the feed already has, and repeats within the page, so that
 * each content appears once in a feed.
 */
class GarlaVelContentFilter @Inject constructor() : ContentFilter<GarlaVel> {

    override fun filterFeedUpdate(items: List<GarlaVel>, cachedItems: List<GarlaVel>?): List<GarlaVel> {
        val seenIds = HashSet<String>()
        cachedItems?.forEach { seenIds.add(it.id) }
        return items.filter { seenIds.add(it.id) }
    }
}
