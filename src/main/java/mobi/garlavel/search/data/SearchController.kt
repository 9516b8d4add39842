/*
 * Pages search results into a RecyclerView whose adapter is a SearchAdapter. attach must come
 * first: it stores the list, callbacks and repository and hooks the scroll listener, while detach
 * disposes the running request and drops them all. doSearch asks for the first page (next null)
 * and replaces the adapter's data. Reaching the bottom asks for the page named by the current
 * feed's next token and appends it. Requests run on the io scheduler and deliver on the main
 * thread, and isLoading keeps a second page request from starting while one runs.
 */
package mobi.garlavel.search.data

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.content.Feed

/**
 * Runs a search tab's query through its repository and feeds the results to the list's adapter
 * (a [SearchAdapter]): a new query replaces the results, and scrolling to the end of the list
 * loads the next page while there is one.
 */
class SearchController<T : Feed<*>> {

    private var recyclerView: RecyclerView? = null
    private var onLoadingChanged: Action? = null
    private var onDataChanged: Action? = null
    private var onError: Consumer<Throwable>? = null
    private var repository: SearchRepository<T>? = null

    private var query: String? = null
    private var request: Disposable? = null

    var isLoading: Boolean = false
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls that can no longer move further down, that is at the list's
            // end, ask for more.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadNext()
            }
        }
    }

    fun attach(
        recyclerView: RecyclerView,
        onLoadingChanged: Action,
        onDataChanged: Action,
        onError: Consumer<Throwable>,
        repository: SearchRepository<T>
    ) {
        this.recyclerView = recyclerView
        this.onLoadingChanged = onLoadingChanged
        this.onDataChanged = onDataChanged
        this.onError = onError
        this.repository = repository
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        request?.dispose()
        request = null
        isLoading = false
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        onLoadingChanged = null
        onDataChanged = null
        onError = null
        repository = null
    }

    /**
     * Starts the query from its first page; a request still running is dropped. An empty query
     * searches nothing.
     */
    fun doSearch(query: String?) {
        this.query = query
        // Dropping the old request keeps a late page of the previous query from landing in the
        // adapter.
        request?.dispose()
        request = null
        isLoading = false
        if (query.isNullOrEmpty()) {
            return
        }
        val repository = repository ?: return
        load(repository.requestSearchResult(query, null)) { adapter, result -> adapter.updateData(result) }
    }

    private fun loadNext() {
        val repository = repository ?: return
        // The token is read from the feed the adapter now holds, so it follows the last page
        // applied; null ends paging.
        val next = adapter()?.getFeed()?.getNext()
        if (isLoading || query.isNullOrEmpty() || next == null) {
            return
        }
        load(repository.requestSearchResult(query, next)) { adapter, result -> adapter.addData(result) }
    }

    private fun load(source: Observable<T>, apply: (SearchAdapter<T>, T) -> Unit) {
        setLoading(true)
        request = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                adapter()?.let { apply(it, result) }
                isLoading = false
                onDataChanged?.run()
            }, { throwable ->
                setLoading(false)
                onError?.accept(throwable)
            })
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        onLoadingChanged?.run()
    }

    /**
     * The safe cast yields null for any other adapter; results are then dropped, though loading
     * still ends and callbacks run.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adapter(): SearchAdapter<T>? = recyclerView?.adapter as? SearchAdapter<T>
}
