package mobi.garlavel.util

import mobi.garlavel.rest.content.Feed

object PagingUtils {

    /**
     * Whether a loaded page brought nothing although more is there in its direction (1 next, -1
     * previous, 0 either), so the next page must be asked for at once.
     */
    @JvmStatic
    fun isPageContentEmpty(feed: Feed<*>, direction: Int): Boolean =
        feed.isEmpty() && when {
            direction > 0 -> feed.hasNext()
            direction < 0 -> feed.hasPrev()
            else -> feed.hasNext() || feed.hasPrev()
        }
}
