package mobi.garlavel.explore2.base

import mobi.garlavel.rest.content.Feed

/**
 * A response body that carries a feed: the gallery fragments read the feed out of it.
 */
interface FeedProvider<T> {
    val feed: Feed<T>
}
