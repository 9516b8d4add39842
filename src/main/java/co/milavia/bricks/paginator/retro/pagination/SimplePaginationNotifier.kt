package co.`milavia`.bricks.paginator.retro.pagination

/**
 * A notifier for a plain list whose loaders sit at its very ends: the end loader after the last of
 * the list's items, the start loader before the first.
 */
class SimplePaginationNotifier(pagination: Pagination) : Pagination.PaginationNotifier(pagination) {

    /** Shows or hides the end loader of a list of [itemCount] items. */
    fun setHasLoader(hasLoader: Boolean, itemCount: Int) {
        if (hasLoader) addLoader(itemCount) else removeLoader(itemCount)
    }

    fun setHasStartLoader(hasLoader: Boolean) {
        if (hasLoader) addStartLoader(0) else removeStartLoader(0)
    }

    fun setLoadMore(loadMore: Boolean) {
        notifyLoadMore(loadMore)
    }

    fun setLoadMoreFromStart(loadMore: Boolean) {
        notifyLoadMoreFromStart(loadMore)
    }

    /** Shows the end loader of a list of [itemCount] items and allows loading after the end, or neither. */
    fun setHasLoaderWithLoad(hasLoader: Boolean, itemCount: Int) {
        if (hasLoader) notifyLoaderAddedWithLoad(itemCount) else notifyLoaderRemovedWithoutLoad(itemCount)
    }

    fun setHasStartLoaderWithLoad(hasLoader: Boolean) {
        if (hasLoader) notifyStartLoaderAddedWithLoad(0) else notifyStartLoaderRemovedWithoutLoad(0)
    }
}
