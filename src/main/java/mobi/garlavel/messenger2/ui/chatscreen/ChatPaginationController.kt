package mobi.garlavel.messenger2.ui.chatscreen

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.pagination.PaginationController

/**
 * Controls paginated loading of chat messages for [ChatScreenFragment] in both scroll directions
 * and publishes the loaded pages through [upDataSubject] and [downDataSubject].
 */
class ChatPaginationController @Inject constructor(private val chatMessagesLoader: ChatMessagesLoader) {

    /**
     * "Up" uses loadMore, isLoading and the adapter end. "Down" uses the FromStart variants and
     * position 0.
     */
    private val paginationController: PaginationController = PaginationController(
        LoaderPositionProvider(),
        LoadingStatusProvider(),
        PaginationCallback()
    )

    val upDataSubject = PublishSubject.create<ChatMessagesResponse>()
    val downDataSubject = PublishSubject.create<ChatMessagesResponse>()

    private lateinit var recyclerView: RecyclerView

    /**
     * The loader gets the chat and timestamps before pagination attaches, so the first scroll
     * callback loads from them. recyclerView must be set before LoaderPositionProvider reads it.
     */
    fun attach(chatName: String, latestMsgTs: Long?, earliestMsgTs: Long?, list: RecyclerView) {
        this.recyclerView = list
        chatMessagesLoader.attach(chatName)
        chatMessagesLoader.updateTimestamps(latestMsgTs, earliestMsgTs)
        paginationController.attach(this.recyclerView)
        paginationController.setLoadMore(true)
        paginationController.setLoadMoreFromStart(true)
        paginationController.setThreshold(THRESHOLD)
    }

    fun detach() {
        chatMessagesLoader.detach()
    }

    /**
     * limit defaults to 150 messages per request, as in the other load methods.
     */
    fun loadMoreDown(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreDown(ts, limit)

    fun loadMoreUp(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreUp(ts, limit)

    fun loadUpFromCache(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreUpFromCache(ts, limit)

    var canLoadMoreDown: Boolean = true
        set(loadMoreBottom) {
            field = loadMoreBottom
            paginationController.setLoadMoreFromStart(loadMoreBottom)
        }

    var canLoadMoreUp: Boolean = true
        set(loadMoreUp) {
            field = loadMoreUp
            paginationController.setLoadMore(loadMoreUp)
        }

    fun updateLatestMessageTimestamp(ts: Long) {
        chatMessagesLoader.updateTimestamps(ts)
    }

    companion object {
        /**
         * Threshold of items in RecyclerView that must exist before going to next page
         */
        const val THRESHOLD = 50
    }

    //region RECYCLER VIEW POSITION
    /**
     * Returns position of RecyclerView
     * which presented to the adapter size
     * to determine the loading position
     */
    private inner class LoaderPositionProvider : Pagination.PositionProvider {

        override fun getLoaderPosition(): Int {
            // Before an adapter is set, the loader position is 0.
            return recyclerView.adapter?.itemCount ?: 0
        }

        override fun getLoaderPositionFromStart(): Int {
            return 0
        }
    }
    //endregion RECYCLER VIEW POSITION

    //region LOADING STATUS
    /**
     * Returns the loading status of the next page
     * Used to accurately determine the status of next page loading
     */
    private inner class LoadingStatusProvider : Pagination.StatusProvider {

        override fun isLoading(): Boolean {
            return chatMessagesLoader.isLoadingUp()
        }

        override fun isLoadingFromStart(): Boolean {
            return chatMessagesLoader.isLoadingDown()
        }
    }
    //endregion LOADING STATUS

    //region PAGINATION CALLBACK
    /**
     * The callback will be called when the scrolling
     * in RecyclerView reaches a position of threshold
     */
    private inner class PaginationCallback : Pagination.Callback {

        override fun onLoadMore() {
            chatMessagesLoader.loadMoreUp().exSubscribe(
                { response ->
                    paginationController.setLoadMore(response.hasMoreUp())
                    upDataSubject.onNext(response)
                }
            )
        }

        override fun onLoadMoreFromStart() {
            chatMessagesLoader.loadMoreDown().exSubscribe(
                { response ->
                    paginationController.setLoadMoreFromStart(response.hasMoreDown())
                    downDataSubject.onNext(response)
                },
                { }
            )
        }
    }
    //endregion PAGINATION CALLBACK
}
