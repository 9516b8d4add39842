/*
 * Drives a debug log screen: a RecyclerView that shows stored log entries, lets the user page back
 * to older ones, follows newly written ones, and narrows them by priority and tag chips. Every
 * change to the filter set in filtersSubject restarts the pipeline. The shared logs list is
 * cleared, one page is loaded, and then older pages and new entries are merged in. Each batch ends
 * in onInitialLogs, which pushes the whole list to the adapter. Fetches run on the io scheduler,
 * while list changes and view work happen on the main thread.
 */
package mobi.garlavel.debugpanel.logs

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.logs.model.DebugLogsFiltersInteractor
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats
import mobi.garlavel.debugpanel.logs.view.DebugLogsAdapter
import mobi.garlavel.util.ui.inflateView
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class DebugLogsPresenter(
    debugLogsInteractor: LogsInteractor,
    debugLogsFiltersInteractor: DebugLogsFiltersInteractor
) : DefaultViewPresenter<DebugLogsPresenter.DebugLogsPresenterViewHolder>() {

    /**
     * Set when the go-down button is pressed and cleared by any touch on the list; while set,
     * every batch ending in onInitialLogs smooth-scrolls to the last item, so the view keeps
     * following new entries.
     */
    private var scrollToBottomOnLoad = false

    private val logsInteractor: LogsInteractor = debugLogsInteractor
    private val filtersInteractor = debugLogsFiltersInteractor

    private val logsAdapter = DebugLogsAdapter.Factory().create()
    /**
     * Single list shared by all loading paths: the initial page, older pages inserted at index 0,
     * and new entries appended at the end. Paging reads the oldest timestamp from the first item
     * and the newest from the last; the adapter receives this same list object.
     */
    private val logs = mutableListOf<DebugLog>()
    /**
     * Starts with a default Filters so the load runs once on attach before any chip is touched;
     * each later value cancels the previous load through switchMap.
     */
    private val filtersSubject = BehaviorSubject.createDefault(Filters())

    /**
     * Log id to bring into view; it is passed to the initial fetch and set to null after the first
     * scroll attempt, so later reloads do not jump back to it.
     */
    private var desiredId: Long? = null

    override fun createViewHolder(view: View) = DebugLogsPresenterViewHolder(view)

    override fun DebugLogsPresenterViewHolder.attachInternal(args: Bundle) {
        rvDebugLogs.adapter = logsAdapter
        // getLong returns 0 for a missing key, so containsKey is checked to keep an absent id as
        // null rather than 0.
        desiredId = args.getLong(DEBUG_LOG_ID).takeIf { args.containsKey(DEBUG_LOG_ID) }

        setupFilters(this)
        // Each filter value triggers a fresh load; the merged stream keeps emitting Unit for later
        // pages and new entries, and every emission refreshes the adapter.
        filtersSubject
            .switchMap { fetchInitialLogs(this@attachInternal, it) }
            .subscribe { onInitialLogs(this@attachInternal, it) }
            .let(::addDisposable)

        bDebugLogsGoDown
            .clicks()
            .subscribe { onGoDownClicked(this@attachInternal, it) }
            .let(::addDisposable)

        // Any touch stops the auto-follow; returning false leaves the event unconsumed, so the
        // RecyclerView still scrolls normally.
        rvDebugLogs
            .touches {
                scrollToBottomOnLoad = false
                false
            }
            .subscribe()
            .let(::addDisposable)
    }

    override fun DebugLogsPresenterViewHolder.detachInternal() {
        // Tag and priority chips are inflated again by setupFilters on the next attach; clearing
        // them prevents duplicates.
        cgDebugLogsTagFilters.removeAllViews()
        cgDebugLogsPriorityFilters.removeAllViews()
    }

    private fun setupFilters(viewHolder: DebugLogsPresenterViewHolder) {
        filtersInteractor
            .fetchFilters()
            .doOnSuccess { filters -> bindFilters(viewHolder, filters) }
            .subscribe()
            .let(::addDisposable)
    }

    /**
     * RxBinding's checkedChanges emits the chip's current state on subscribe, so each chip first
     * reports false, which removes its entry from the enabled set and pushes a new Filters value.
     */
    private fun bindFilters(viewHolder: DebugLogsPresenterViewHolder, filters: Filters) {
        // Priority
        filters.allPriorities.forEach { priority ->
            addFilterChip(
                chipGroup = viewHolder.cgDebugLogsPriorityFilters,
                filter = DebugLogFormats.instance.formatPriority(priority)
            )
                .checkedChanges()
                .doOnNext { isChecked -> onPriorityChecked(filters, priority, isChecked) }
                .subscribe()
                .let(::addDisposable)
        }

        // Tag
        filters.allTags.forEach { tag ->
            addFilterChip(viewHolder.cgDebugLogsTagFilters, tag)
                .checkedChanges()
                .doOnNext { isChecked -> onTagChecked(filters, tag, isChecked) }
                .subscribe()
                .let(::addDisposable)
        }
    }

    private fun onPriorityChecked(filters: Filters, priority: Int, isChecked: Boolean) {
        // Reads the latest value so toggles accumulate; the fetched filters are used only if the
        // subject holds none. Example: enabled {3}, checking 5 gives {3, 5}, then unchecking 3
        // gives {5}.
        val current = filtersSubject.value ?: filters
        val newFilters = if (isChecked) {
            current.copy(enabledPriorities = current.enabledPriorities + priority)
        } else {
            current.copy(enabledPriorities = current.enabledPriorities - priority)
        }
        filtersSubject.onNext(newFilters)
    }

    private fun onTagChecked(filters: Filters, filter: String, isChecked: Boolean) {
        // Same accumulation as onPriorityChecked, applied to the enabled tags.
        val current = filtersSubject.value ?: filters
        val newFilters = if (isChecked) {
            current.copy(enabledTags = current.enabledTags + filter)
        } else {
            current.copy(enabledTags = current.enabledTags - filter)
        }
        filtersSubject.onNext(newFilters)
    }

    private fun fetchInitialLogs(
        viewHolder: DebugLogsPresenterViewHolder,
        currentFilters: Filters
    ): Observable<Unit> {
        // Clearing here, when switchMap starts a new filter value, keeps entries loaded under the
        // previous filters out of the list; the adapter sees the change only at the next
        // onInitialLogs.
        logs.clear()
        return logsInteractor
            .fetchInitial(desiredId, currentFilters, 100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { addInitialLogs(it) }
            .flatMapObservable {
                // The immediate Unit lets onInitialLogs show the first page at once; the other two
                // streams stay subscribed until the next filter value switches them away.
                Observable.merge<Unit>(
                    Observable.just(Unit),
                    observePagingUp(viewHolder, currentFilters),
                    observeNewLogsRepeating(currentFilters)
                )
            }
    }

    /**
     * Runs after every batch, not only the first, since all merged streams end here.
     */
    private fun onInitialLogs(viewHolder: DebugLogsPresenterViewHolder, any: Any) {
        logsAdapter.setLogs(logs)

        // Handle a desired scroll position provided in the arguments
        val scrollId = desiredId
        if (scrollId != null) {
            // find which index needs to be scrolled to
            val index = logs.indexOfFirst { log -> log.id == scrollId }
            if (index >= 0) {
                viewHolder.rvDebugLogs.scrollToPosition(index)
            }
            // Cleared even when the id is not in the loaded page, so only the first load attempts
            // this scroll.
            desiredId = null
        }

        // Scroll down if go down button was clicked
        if (scrollToBottomOnLoad && logsAdapter.itemCount > 0) {
            viewHolder.rvDebugLogs.smoothScrollToPosition(logsAdapter.itemCount - 1)
        }
    }

    private fun addInitialLogs(items: List<DebugLog>) {
        logs.addAll(items)
    }

    private fun onGoDownClicked(viewHolder: DebugLogsPresenterViewHolder, any: Any) {
        scrollToBottomOnLoad = true
        viewHolder.rvDebugLogs.scrollToPosition(logsAdapter.itemCount - 1)
    }

    private fun observePagingUp(
        viewHolder: DebugLogsPresenterViewHolder,
        currentFilters: Filters
    ): Observable<Unit> {
        // Emits only when scrolling upward while the first fully visible item is below position
        // 100. For example, position 40 after an upward scroll requests a page, while position 150
        // does not.
        val isScrollingUp: Observable<Boolean> = viewHolder
            .rvDebugLogs
            .scrollChangeEvents()
            .map {
                isScrollingUp(it) &&
                        RecyclerViewPositionUtils.findFirstCompletelyVisibleItemPosition(viewHolder.rvDebugLogs) < 100
            }
            .filter { it }
        // filtersSubject is a BehaviorSubject, so subscribing replays its value and starts one
        // older-page fetch as soon as the initial page is in. distinctUntilChanged drops repeated
        // requests for the same oldest timestamp, so further scroll events wait until a prepend
        // changes it. switchMapSingle cancels a fetch still running when a new timestamp arrives.
        return Observable
            .merge<Any>(filtersSubject, isScrollingUp)
            .map { logs.firstOrNull()?.timestamp ?: 0L }
            .distinctUntilChanged()
            .switchMapSingle { timestamp -> fetchLogsBeforeTimestamp(currentFilters, timestamp) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { prependLogs(it) }
            .map {}
    }

    private fun fetchLogsBeforeTimestamp(
        currentFilters: Filters,
        timestamp: Long
    ): Single<List<DebugLog>> {
        // Single.never keeps switchMapSingle waiting instead of completing, until a nonzero
        // timestamp replaces it.
        return if (timestamp == 0L) {
            // If no item has been fetched, do not fetch with zero timestamp
            Single.never()
        } else {
            logsInteractor
                .fetchLogsBefore(timestamp, currentFilters, 100)
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Puts the older page ahead of existing entries, so the first item and the next paging
     * timestamp move back.
     */
    private fun prependLogs(logs: List<DebugLog>) {
        this.logs.addAll(0, logs)
    }

    /**
     * scrollY falling between events means upward movement; for example, 300 to 240 gives -60.
     */
    private fun isScrollingUp(event: ViewScrollChangeEvent): Boolean {
        val scrollingDirection = event.scrollY - event.oldScrollY
        return scrollingDirection < 0
    }

    /**
     * defer re-reads the newest timestamp on each resubscription. take(1) completes after one
     * non-empty batch, and repeat then subscribes again from the updated end. Example: with a last
     * timestamp of 500, a batch ending at 520 is appended, and the next query starts from 520.
     */
    private fun observeNewLogsRepeating(filters: Filters): Observable<Unit> = Observable.defer {
        observeNewLogsAfterLatest(filters)
    }
        .repeat()
        .map {}

    /**
     * Uses 0 when the list is empty; empty batches are filtered out, so take(1) waits for real
     * entries.
     */
    private fun observeNewLogsAfterLatest(filter: Filters) = logsInteractor
        .observeNewLogs(
            logs.lastOrNull()?.timestamp ?: 0L,
            filter,
            100
        )
        .filter { it.isNotEmpty() }
        .take(1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { appendLogs(it) }

    private fun appendLogs(list: List<DebugLog>) {
        logs.addAll(list)
    }

    /**
     * Each chip starts unchecked and is added to the given group; the caller subscribes to its
     * check state.
     */
    private fun addFilterChip(chipGroup: ChipGroup, filter: String): Chip {
        return (chipGroup.inflateView(
            R.layout.view_debug_logs_filter,
            false
        ) as Chip)
            .apply {
                text = filter
                isChecked = false
                chipGroup.addView(this)
            }
    }

    /**
     * Binds the four views by id and delegates the root view and disposal to
     * DefaultDisposableViewHolder.
     */
    class DebugLogsPresenterViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)

        val rvDebugLogs: RecyclerView by bindView(R.id.rvDebugLogs)
        val bDebugLogsGoDown: FloatingActionButton by bindView(R.id.bDebugLogsGoDown)
        val cgDebugLogsPriorityFilters: ChipGroup by bindView(R.id.cgDebugLogsPriorityFilters)
        val cgDebugLogsTagFilters: ChipGroup by bindView(R.id.cgDebugLogsTagFilters)
        override val view: View get() = disposableHolder.view
        override fun dispose() = disposableHolder.dispose()
    }

    companion object {
        /**
         * Bundle key for the log id read in attachInternal.
         */
        const val DEBUG_LOG_ID = "DebugLogsActivity.DEBUG_LOG_ID"
    }
}
