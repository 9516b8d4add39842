/*
 * Loads a chat's operators page by page with a cursor, using a PaginationController bound to a
 * RecyclerView that calls load through LoadMoreCallback. Each load cancels the previous request
 * and asks the backend for up to 200 operators after nextCursor. It then stores the response's
 * next cursor and emits the response on responseSubject; failures go to errorSubject. attach must
 * run before load or setNewQuery, because both read its lateinit fields. setNewQuery resets the
 * cursor and re-attaches pagination, and stop turns off load-more and cancels the request.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.pagination.PaginationController

class SearchOperatorsPaginationController @Inject constructor(
    private val backendFacade: ChatBackendFacade
) {
    private lateinit var pagingRecyclerView: RecyclerView
    private lateinit var chatName: String
    private var loadDisposable: Disposable? = null
    /**
     * True from subscription until doFinally, and reported through LoadingStatusProvider so the
     * pagination controller can see that a request is in flight.
     */
    private var isDataLoading = false
    /**
     * Null requests the first page; after each successful response it holds that response's next
     * value.
     */
    private var nextCursor: String? = null
    private val responseSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val errorSubject = PublishSubject.create<Throwable>()

    private val listPositionProvider: Pagination.PositionProvider = ListPositionProvider()
    private val loadStatusProvider: Pagination.StatusProvider = LoadingStatusProvider()
    private val loadMoreCallback: Pagination.Callback = LoadMoreCallback()
    private val paginationController =
        PaginationController(listPositionProvider, loadStatusProvider, loadMoreCallback)
    private var query: String? = null

    fun attach(name: String, list: RecyclerView) {
        this.pagingRecyclerView = list
        this.chatName = name
    }

    fun load() {
        // Cancelling the earlier request keeps two responses from racing to emit and to advance
        // the cursor.
        loadDisposable?.safeDispose()
        loadDisposable = backendFacade
            .loadChatOperators(chatName, nextCursor, 200)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::markLoadingStarted)
            .doFinally(::markLoadingFinished)
            .safeResponseSubscribe({ response ->
                paginationController.setLoadMore(response.hasMore())
                // The cursor is advanced before emitting, so a subscriber that triggers another
                // load already requests the following page.
                nextCursor = response.next
                responseSubject.onNext(response)
            }, { error ->
                errorSubject.onNext(error)
            })
    }

    fun setNewQuery(newQuery: String, hasMore: Boolean) {
        loadDisposable?.safeDispose()
        // Detaching first avoids attaching twice, and clearing the cursor makes the next load
        // start from the first page.
        if (paginationController.isAttached) paginationController.detach()
        this.nextCursor = null
        this.query = newQuery
        setupPagination(hasMore)
    }

    fun stop() {
        if (paginationController.isAttached) {
            paginationController.setLoadMore(false)
        }
        loadDisposable?.safeDispose()
    }

    private fun setupPagination(hasMore: Boolean) {
        paginationController.attach(pagingRecyclerView)
        paginationController.setLoadMore(hasMore)
        paginationController.setThreshold(PAGINATION_THRESHOLD)
    }

    private fun markLoadingStarted(disposable: Disposable) {
        isDataLoading = true
    }

    private fun markLoadingFinished() {
        isDataLoading = false
    }

    private inner class LoadMoreCallback : Pagination.Callback {
        override fun onLoadMore() {
            load()
        }
    }

    private inner class LoadingStatusProvider : Pagination.StatusProvider {
        override fun isLoading(): Boolean {
            return isDataLoading
        }
    }

    private inner class ListPositionProvider : Pagination.PositionProvider {

        override fun getLoaderPosition(): Int {
            // The loader sits after the last item, so its position equals the item count. For
            // example, 120 items give 120, and a list with no adapter gives 0.
            return pagingRecyclerView.adapter?.itemCount ?: 0
        }
    }

    companion object {
        /**
         * Passed to setThreshold each time setupPagination attaches the controller.
         */
        private const val PAGINATION_THRESHOLD = 50
    }
}
