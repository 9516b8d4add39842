package co.`milavia`.bricks.paginator.retro.pagination

/**
 * Two-way ("retro") pagination of one list: more items can be loaded after the end and before the
 * start. It holds whether a loader row is shown at each end and whether more can be loaded there;
 * the [PositionProvider] says where the loader rows sit, the [StatusProvider] whether a load is
 * running and the [Callback] starts a load. Changes reach the bound paginate through [Listener].
 */
class Pagination internal constructor(
    val positionProvider: PositionProvider,
    val statusProvider: StatusProvider,
    val callback: Callback
) {

    /** A loader row is shown at [PositionProvider.getLoaderPosition]. */
    var hasLoader = false
        internal set

    /** A loader row is shown at [PositionProvider.getLoaderPositionFromStart]. */
    var hasStartLoader = false
        internal set

    /** More items can be loaded after the end. */
    var loadMore = false
        internal set

    /** More items can be loaded before the start. */
    var loadMoreFromStart = false
        internal set

    internal var listener: Listener? = null

    /** Positions of the loader rows, in the list's items (the row goes before that item); -1 for none. */
    interface PositionProvider {
        fun getLoaderPosition(): Int = -1
        fun getLoaderPositionFromStart(): Int = -1
    }

    interface StatusProvider {
        fun isLoading(): Boolean = false
        fun isLoadingFromStart(): Boolean = false
    }

    interface Callback {
        fun onLoadMore() {}
        fun onLoadMoreFromStart() {}
    }

    /** What the bound paginate hears: loader rows added or removed at a position, a change of state, a reset. */
    internal interface Listener {
        fun onLoaderAdded(pagination: Pagination, position: Int)
        fun onLoaderRemoved(pagination: Pagination, position: Int)
        fun onPaginationChanged(pagination: Pagination)
        fun onReset(pagination: Pagination)
    }

    internal fun reset() {
        hasLoader = false
        hasStartLoader = false
        loadMore = false
        loadMoreFromStart = false
        listener?.onReset(this)
    }

    /**
     * Tells [pagination] what changed in its list: loader rows added or removed (with or without
     * more to load) and state changes. Each call re-checks whether a load must start.
     */
    open class PaginationNotifier(protected val pagination: Pagination) {

        fun notifyLoadMore(loadMore: Boolean) {
            pagination.loadMore = loadMore
            notifyPaginationChanged()
        }

        fun notifyLoadMoreFromStart(loadMore: Boolean) {
            pagination.loadMoreFromStart = loadMore
            notifyPaginationChanged()
        }

        /** A loader row now stands at [position] and more can be loaded after the end. */
        fun notifyLoaderAddedWithLoad(position: Int) {
            pagination.loadMore = true
            addLoader(position)
            notifyPaginationChanged()
        }

        /** The loader row at [position] is gone; whether more can be loaded stays as it was. */
        fun notifyLoaderRemoved(position: Int) {
            removeLoader(position)
        }

        /** The loader row at [position] is gone and nothing more can be loaded after the end. */
        fun notifyLoaderRemovedWithoutLoad(position: Int) {
            pagination.loadMore = false
            removeLoader(position)
        }

        fun notifyStartLoaderAddedWithLoad(position: Int) {
            pagination.loadMoreFromStart = true
            addStartLoader(position)
            notifyPaginationChanged()
        }

        fun notifyStartLoaderRemoved(position: Int) {
            removeStartLoader(position)
        }

        fun notifyStartLoaderRemovedWithoutLoad(position: Int) {
            pagination.loadMoreFromStart = false
            removeStartLoader(position)
        }

        /** Nothing is shown or loadable any more, at either end. */
        fun notifyReset() {
            pagination.reset()
        }

        /** The list or the state changed: checks whether a load must start. */
        fun notifyPaginationChanged() {
            pagination.listener?.onPaginationChanged(pagination)
        }

        protected fun addLoader(position: Int) {
            if (!pagination.hasLoader) {
                pagination.hasLoader = true
                pagination.listener?.onLoaderAdded(pagination, position)
            }
        }

        protected fun removeLoader(position: Int) {
            if (pagination.hasLoader) {
                pagination.hasLoader = false
                pagination.listener?.onLoaderRemoved(pagination, position)
            }
        }

        protected fun addStartLoader(position: Int) {
            if (!pagination.hasStartLoader) {
                pagination.hasStartLoader = true
                pagination.listener?.onLoaderAdded(pagination, position)
            }
        }

        protected fun removeStartLoader(position: Int) {
            if (pagination.hasStartLoader) {
                pagination.hasStartLoader = false
                pagination.listener?.onLoaderRemoved(pagination, position)
            }
        }
    }
}
