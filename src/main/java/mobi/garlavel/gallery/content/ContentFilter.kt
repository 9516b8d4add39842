package mobi.garlavel.gallery.content

/**
 * Filters a new feed page against the items a feed already holds.
 */
interface ContentFilter<T> {

    fun filterFeedUpdate(items: List<T>, cachedItems: List<T>?): List<T>
}
