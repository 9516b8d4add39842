/*
 * Drives loading from both ends of a RecyclerView list. The constructor claims each pagination's
 * listener, adds a scroll listener and, when a creator is given and the list already has an
 * adapter, swaps in the loader-row wrapper and a matching span lookup. Scroll events run a check
 * directly, and pagination changes post one; the check maps the visible rows back to the list's
 * own positions and compares them with each pagination's loader positions. Every path is gated by
 * the bound flag, and unbind() undoes the constructor's changes.
 */
package co.`milavia`.bricks.paginator.retro.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.`milavia`.bricks.paginator.recycler.LoadingListItemCreator
import co.`milavia`.bricks.paginator.recycler.LoadingListItemSpanLookup
import co.`milavia`.bricks.paginator.retro.pagination.Pagination

/**
 * Binds a [Pagination] (and optionally an internal one, for a list nested in the list) to a
 * RecyclerView: while scrolling, or when a pagination changes, it starts a load at an end that is
 * closer than the threshold to the visible items, unless a load is running there or nothing more
 * can be loaded. With a loading list item, the adapter is wrapped so that loader rows show where
 * the paginations have loaders.
 */
class RetroRecyclerPaginate private constructor(
    private val recyclerView: RecyclerView,
    private val paginations: List<Pagination>,
    private val loadingTriggerThreshold: Int,
    loadingListItemCreator: LoadingListItemCreator?,
    loadingListItemSpanLookup: LoadingListItemSpanLookup?
) {

    /**
     * Null when no loader rows are used; then visible positions are taken as they are.
     */
    private var wrapperAdapter: LoaderWrapperAdapter? = null
    private var originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Kept so unbind() can put the grid's own span lookup back.
     */
    private var originalSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
    /**
     * Turned false once by unbind(); after that checks and posts do nothing.
     */
    private var bound = true

    /**
     * One shared instance, so postCheck() and unbind() can remove a pending check.
     */
    private val checkRunnable = Runnable { checkPaginations() }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkPaginations()
        }
    }

    private val paginationListener = object : Pagination.Listener {
        // The whole list is refreshed because row positions shift, and a check is posted because
        // the new loader may already lie within the threshold.
        override fun onLoaderAdded(pagination: Pagination, position: Int) {
            wrapperAdapter?.notifyDataSetChanged()
            postCheck()
        }

        // No check is posted here: a removed loader gives nothing new to load.
        override fun onLoaderRemoved(pagination: Pagination, position: Int) {
            wrapperAdapter?.notifyDataSetChanged()
        }

        override fun onPaginationChanged(pagination: Pagination) {
            postCheck()
        }

        override fun onReset(pagination: Pagination) {
            wrapperAdapter?.notifyDataSetChanged()
        }
    }

    init {
        paginations.forEach { it.listener = paginationListener }
        recyclerView.addOnScrollListener(scrollListener)
        // The adapter must already be set; without one, no loader rows are shown but loads are
        // still triggered.
        if (loadingListItemCreator != null) {
            @Suppress("UNCHECKED_CAST")
            val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            if (adapter != null) {
                originalAdapter = adapter
                val wrapper = LoaderWrapperAdapter(adapter, loadingListItemCreator)
                wrapperAdapter = wrapper
                recyclerView.adapter = wrapper
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager && loadingListItemSpanLookup != null) {
                    val original = layoutManager.spanSizeLookup
                    originalSpanSizeLookup = original
                    // Loader rows get the lookup's span size; other rows ask the grid's own lookup
                    // with their position in the list's items.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            if (wrapper.isLoaderPosition(position)) loadingListItemSpanLookup.getSpanSize()
                            else original.getSpanSize(wrapper.toOriginalPosition(position))
                    }
                }
            }
        }
        // Runs a first check, so an empty or short list can start loading without being scrolled.
        postCheck()
    }

    /** Stops watching the list and puts its own adapter back. */
    fun unbind() {
        if (!bound) return
        bound = false
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeCallbacks(checkRunnable)
        // A listener is cleared only while it is still this paginate's, in case another one has
        // since claimed the pagination.
        paginations.forEach { if (it.listener === paginationListener) it.listener = null }
        val wrapper = wrapperAdapter
        if (wrapper != null) {
            wrapper.release()
            // The adapter is put back only if it was not replaced in the meantime.
            if (recyclerView.adapter === wrapper) {
                recyclerView.adapter = originalAdapter
            }
            val layoutManager = recyclerView.layoutManager
            val lookup = originalSpanSizeLookup
            if (layoutManager is GridLayoutManager && lookup != null) {
                layoutManager.spanSizeLookup = lookup
            }
        }
        wrapperAdapter = null
        originalAdapter = null
    }

    private fun postCheck() {
        if (!bound) return
        // Dropping a pending check first means a burst of notifications leads to a single check,
        // run later on the main thread.
        recyclerView.removeCallbacks(checkRunnable)
        recyclerView.post(checkRunnable)
    }

    private fun checkPaginations() {
        if (!bound) return
        val range = visibleRange() ?: return
        for (pagination in paginations) {
            val status = pagination.statusProvider
            val positions = pagination.positionProvider
            // A load starts only while more can be loaded and none is running; the loader must
            // exist (position 0 or more).
            if (pagination.loadMore && !status.isLoading()) {
                val loaderPosition = positions.getLoaderPosition()
                // Example: last visible item 15, threshold 5, loader at 20: 15 + 5 >= 20, so
                // onLoadMore() runs; with last visible 14 it does not.
                if (loaderPosition >= 0 && range.last + loadingTriggerThreshold >= loaderPosition) {
                    pagination.callback.onLoadMore()
                }
            }
            if (pagination.loadMoreFromStart && !status.isLoadingFromStart()) {
                val startPosition = positions.getLoaderPositionFromStart()
                // Example: first visible item 5, threshold 5, start loader at 0: 5 - 5 <= 0, so
                // onLoadMoreFromStart() runs.
                if (startPosition >= 0 && range.first - loadingTriggerThreshold <= startPosition) {
                    pagination.callback.onLoadMoreFromStart()
                }
            }
        }
    }

    /** First and last visible positions in the list's own items; null while the list shows nothing it can tell. */
    private fun visibleRange(): IntRange? {
        val layoutManager = recyclerView.layoutManager ?: return null
        val first: Int
        val last: Int
        // GridLayoutManager is a LinearLayoutManager and takes the first branch.
        when (layoutManager) {
            is LinearLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // Spans with nothing visible report NO_POSITION; the filter keeps them out of the
                // minimum, and the maximum ignores them unless every span reports it.
                first = layoutManager.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: RecyclerView.NO_POSITION
                last = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            }
            else -> {
                if (layoutManager.childCount == 0) {
                    first = RecyclerView.NO_POSITION
                    last = RecyclerView.NO_POSITION
                } else {
                    first = layoutManager.getPosition(layoutManager.getChildAt(0)!!)
                    last = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.childCount - 1)!!)
                }
            }
        }
        val wrapper = wrapperAdapter
        // An empty list counts as showing its start and end, so the first page can be loaded.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            // With first 0 and last -1 the end test is -1 + threshold >= loader, and the start
            // test holds for any start loader at 0 or more.
            return IntRange(0, -1)
        }
        // Loader rows have no item of their own; they map to a neighbouring item, clamped into the
        // list.
        return if (wrapper == null) IntRange(first, last)
        else IntRange(wrapper.toOriginalPosition(first), wrapper.toOriginalPosition(last))
    }

    /**
     * The list's adapter with the paginations' loader rows added: a loader shown at position p of the
     * list stands right before the list's item p (after the last one when p is the item count).
     */
    private inner class LoaderWrapperAdapter(
        private val wrapped: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val creator: LoadingListItemCreator
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Relays the list's own changes with positions moved past the loader rows.
         */
        private val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                onItemRangeChanged(positionStart, itemCount, null)

            // The changed rows span the loaders that stand among them.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                // Example: items 2 to 4 change with a loader before item 3: start is 2 and the end
                // maps to 5, so 4 rows are refreshed, the loader among them.
                val start = toWrapperPosition(positionStart)
                notifyItemRangeChanged(start, toWrapperPosition(positionStart + itemCount - 1) - start + 1, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(toWrapperPosition(positionStart), itemCount)

            // When the removed items ran to the end and a loader stands at the new item count,
            // that loader is counted by toWrapperPosition; one is taken off so the removed rows
            // start before it. Example: items 8 and 9 of 10 removed with the end loader reported
            // at 8: 8 + 1 - 1 = 8.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(toWrapperPosition(positionStart) - (if (positionStart == wrapped.itemCount && positionStart in loaderSlots()) 1 else 0), itemCount)

            // Moves are not mapped; the whole list is refreshed.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        }

        /**
         * Done here, before the RecyclerView observes this adapter, because stable ids cannot be
         * changed once an adapter has observers.
         */
        init {
            setHasStableIds(wrapped.hasStableIds())
            wrapped.registerAdapterDataObserver(observer)
        }

        fun release() {
            wrapped.unregisterAdapterDataObserver(observer)
        }

        /** The list positions the shown loaders stand before, in order. */
        private fun loaderSlots(): List<Int> {
            // Slots are rebuilt from the paginations on every call, so they always follow the
            // current flags and positions.
            val count = wrapped.itemCount
            val slots = ArrayList<Int>(4)
            for (pagination in paginations) {
                if (pagination.hasStartLoader) {
                    // A position outside 0 to the item count is left out, so a reported loader
                    // with no valid slot shows no row.
                    pagination.positionProvider.getLoaderPositionFromStart().takeIf { it in 0..count }?.let { slots.add(it) }
                }
                if (pagination.hasLoader) {
                    pagination.positionProvider.getLoaderPosition().takeIf { it in 0..count }?.let { slots.add(it) }
                }
            }
            // Sorted so that the loader at index i has i loaders before it.
            slots.sort()
            return slots
        }

        /**
         * The loader at index i sits at wrapper position slot + i. Example: slots [0, 10]: loaders
         * at positions 0 and 11.
         */
        fun isLoaderPosition(position: Int): Boolean {
            loaderSlots().forEachIndexed { index, slot -> if (slot + index == position) return true }
            return false
        }

        fun toOriginalPosition(position: Int): Int {
            var loadersBefore = 0
            // Counts the loaders standing strictly before the position. Example: slots [0, 10],
            // position 5: only the first counts, giving item 4.
            loaderSlots().forEachIndexed { index, slot -> if (slot + index < position) loadersBefore++ }
            // Clamped so a loader row or an empty list still gives a valid item index.
            return (position - loadersBefore).coerceIn(0, maxOf(wrapped.itemCount - 1, 0))
        }

        /**
         * A slot equal to the position counts, because the loader stands before that item.
         */
        fun toWrapperPosition(originalPosition: Int): Int =
            originalPosition + loaderSlots().count { it <= originalPosition }

        override fun getItemCount(): Int = wrapped.itemCount + loaderSlots().size

        override fun getItemViewType(position: Int): Int =
            if (isLoaderPosition(position)) LOADER_VIEW_TYPE else wrapped.getItemViewType(toOriginalPosition(position))

        /**
         * Each loader position gets its own id, counting down from LOADER_ITEM_ID.
         */
        override fun getItemId(position: Int): Long =
            if (isLoaderPosition(position)) LOADER_ITEM_ID - position else wrapped.getItemId(toOriginalPosition(position))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == LOADER_VIEW_TYPE) creator.onCreateViewHolder(parent, viewType)
            else wrapped.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (isLoaderPosition(position)) creator.onBindViewHolder(holder, position)
            else wrapped.onBindViewHolder(holder, toOriginalPosition(position))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (isLoaderPosition(position)) creator.onBindViewHolder(holder, position)
            else wrapped.onBindViewHolder(holder, toOriginalPosition(position), payloads)
        }

        /**
         * Loader holders were made by the creator, so the wrapped adapter never hears of them.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADER_VIEW_TYPE) wrapped.onViewRecycled(holder)
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADER_VIEW_TYPE) wrapped.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADER_VIEW_TYPE) wrapped.onViewDetachedFromWindow(holder)
        }

        override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
            if (holder.itemViewType != LOADER_VIEW_TYPE) wrapped.onFailedToRecycleView(holder) else false

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = wrapped.onAttachedToRecyclerView(recyclerView)

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = wrapped.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Collects the settings; build() puts the pagination first and the internal one, when set,
     * after it.
     */
    class Builder(private val recyclerView: RecyclerView, private val pagination: Pagination) {

        private var internalPagination: Pagination? = null
        /**
         * DEFAULT_THRESHOLD is 5 items.
         */
        private var loadingTriggerThreshold = DEFAULT_THRESHOLD
        private var addLoadingListItem = false
        private var loadingListItemCreator: LoadingListItemCreator? = null
        private var loadingListItemSpanLookup: LoadingListItemSpanLookup? = null

        /** A second pagination, for a list shown inside this one (e.g. replies under a comment). */
        fun setInternalPagination(pagination: Pagination) = apply { internalPagination = pagination }

        /** How many items before a loader a load starts. */
        fun setLoadingTriggerThreshold(threshold: Int) = apply { loadingTriggerThreshold = threshold }

        /**
         * The creator is passed on only when this is true; otherwise no loader rows are added.
         */
        fun addLoadingListItem(add: Boolean) = apply { addLoadingListItem = add }

        fun setLoadingListItemCreator(creator: LoadingListItemCreator?) = apply { loadingListItemCreator = creator }

        fun setLoadingListItemSpanSizeLookup(lookup: LoadingListItemSpanLookup?) = apply { loadingListItemSpanLookup = lookup }

        /** Binds to the RecyclerView, whose adapter must already be set when loader rows are wanted. */
        fun build(): RetroRecyclerPaginate = RetroRecyclerPaginate(
            recyclerView,
            listOfNotNull(pagination, internalPagination),
            loadingTriggerThreshold,
            if (addLoadingListItem) loadingListItemCreator else null,
            loadingListItemSpanLookup
        )
    }

    private companion object {
        const val DEFAULT_THRESHOLD = 5
        /**
         * The view type that marks loader rows; the wrapped adapter's own view types pass through
         * unchanged.
         */
        const val LOADER_VIEW_TYPE = Int.MAX_VALUE - 17
        const val LOADER_ITEM_ID = Long.MIN_VALUE / 2
    }
}
