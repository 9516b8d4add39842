/*
 * Loads a chat's operators page by page with a cursor and drives a PaginationController attached
 * to the RecyclerView. Each load sends the stored cursor. A successful result updates the cursor
 * and the load-more flag, then goes to the initial subject or the new-data subject, depending on
 * whether reload started it. Errors go to the error subject. A generation counter drops results
 * from loads that a newer load has overtaken. attach must run before load or reload, because both
 * read chatName.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.pagination.PaginationController

class ChatOperatorsPaginationController @Inject constructor(
    private val backendFacade: ChatBackendFacade
) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var chatName: String
    /**
     * Null requests the first page. attach and reload reset it to null.
     */
    private var nextCursor: String? = null
    private var isDataLoading = false
    /**
     * Raised once per load. A load whose number no longer matches this value is treated as stale.
     */
    private var loadGeneration = 0

    /**
     * These are plain PublishSubjects, so a value emitted before anyone subscribes is lost.
     */
    private val newDataSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val initialSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val errorSubject = PublishSubject.create<Throwable>()

    val newDataObservable: Observable<ChatOperatorsResponse> = newDataSubject
    val initialDataObservable: Observable<ChatOperatorsResponse> = initialSubject
    val errorObservable: Observable<Throwable> = errorSubject

    fun attach(name: String, list: RecyclerView) {
        this.recyclerView = list
        this.chatName = name
        this.nextCursor = null
        // Load-more is re-enabled on every attach, and the threshold is set to
        // PAGINATION_THRESHOLD.
        paginationController.attach(recyclerView)
        paginationController.setLoadMore(true)
        paginationController.setLoadMoreFromStart(true)
        paginationController.setThreshold(PAGINATION_THRESHOLD)
    }

    fun load(isInitial: Boolean = false) {
        // Callbacks are delivered on the main thread. isDataLoading is true from subscription
        // until completion or error, so the status provider suppresses duplicate load-more calls.
        val generation = ++loadGeneration
        backendFacade.loadChatOperators(chatName, nextCursor, PAGINATION_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isDataLoading = true }
            .doFinally { if (generation == loadGeneration) isDataLoading = false }
            .safeResponseSubscribe(
                {
                    if (generation != loadGeneration) return@safeResponseSubscribe
                    // hasMore decides whether the paginator keeps calling onLoadMore.
                    paginationController.setLoadMore(it.hasMore())
                    nextCursor = it.next
                    // isInitial is true only when reload started this load.
                    when (isInitial) {
                        true -> initialSubject.onNext(it)
                        else -> newDataSubject.onNext(it)
                    }
                },
                { errorSubject.onNext(it) }
            )
    }

    fun reload() {
        nextCursor = null
        load(isInitial = true)
    }

    /**
     * Initialized after the fields above, in declaration order. Its providers read recyclerView
     * only when called, so attach must run before the paginator asks for a position.
     */
    private val paginationController: PaginationController = PaginationController(
        LoaderPositionProvider(),
        LoadingStatusProvider(),
        PaginationCallback()
    )

    private inner class LoadingStatusProvider : Pagination.StatusProvider {
        override fun isLoading(): Boolean = isDataLoading
    }

    private inner class LoaderPositionProvider : Pagination.PositionProvider {
        /**
         * The loader sits after the last item. With no adapter set, the position is 0.
         */
        override fun getLoaderPosition(): Int = recyclerView.adapter?.itemCount ?: 0
    }

    private inner class PaginationCallback : Pagination.Callback {
        /**
         * Uses the default isInitial=false, so appended pages go out on newDataObservable.
         */
        override fun onLoadMore() = load()
    }

    companion object {
        private const val PAGINATION_THRESHOLD = 50
        /**
         * Each request asks the backend for at most 120 operators.
         */
        private const val PAGINATION_LIMIT = 120
    }
}
