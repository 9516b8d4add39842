/*
 * Loads a chat's member list page by page from the backend and publishes each page or error on two
 * subjects. A library PaginationController watches the attached RecyclerView and, through three
 * inner classes, reads the loader position from the adapter's item count, asks whether a load is
 * running, and requests more pages by calling load(). attach() must run before load(), because
 * load() reads the lateinit chatName; attach also resets the cursor, so a reattach starts again
 * from the first page. Each successful response stores the next cursor and tells the controller
 * whether more pages may be loaded.
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.paginator.retro.pagination.Pagination

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.pagination.PaginationController

class ChatMembersPaginationController @Inject constructor(
    private val backendFacade: ChatBackendFacade
) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var chatName: String

    /**
     * Sent with each request: null asks for the first page, and after each success it holds the
     * response's next value.
     */
    private var nextCursor: String? = null
    /**
     * Set when a request is subscribed and cleared in doFinally, so it falls back to false on
     * success, error or disposal; StatusProvider reports it to the controller.
     */
    private var loading = false

    val newDataSubject: PublishSubject<ChatMembersResponse> = PublishSubject.create<ChatMembersResponse>()
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    private val paginationController = PaginationController(
        PositionProvider(),
        StatusProvider(),
        PaginationCallbackImpl()
    )

    fun attach(name: String, list: RecyclerView) {
        this.recyclerView = list
        this.chatName = name
        nextCursor = null
        paginationController.attach(recyclerView)
        paginationController.setLoadMore(true)
        paginationController.setLoadMoreFromStart(true)
        paginationController.setThreshold(50)
    }

    fun load() {
        backendFacade.loadChatMembers(chatName, nextCursor, 120)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::markLoadingStarted)
            .doFinally(::markLoadingFinished)
            .safeResponseSubscribe(
                {
                    // Once a response has no more pages, further load-more requests are turned off
                    // until the next attach.
                    paginationController.setLoadMore(it.hasMore())
                    nextCursor = it.next
                    newDataSubject.onNext(it)
                },
                {
                    errorSubject.onNext(it)
                }
            )
    }

    private fun markLoadingStarted(disposable: Disposable) {
        this.loading = true
    }

    private fun markLoadingFinished() {
        this.loading = false
    }

    private inner class PositionProvider : Pagination.PositionProvider {
        /**
         * Uses the adapter's item count as the loader position, or 0 while no adapter is set.
         */
        override fun getLoaderPosition() = recyclerView.adapter?.itemCount ?: 0
    }

    private inner class StatusProvider : Pagination.StatusProvider {
        override fun isLoading() = loading
    }

    private inner class PaginationCallbackImpl() : Pagination.Callback {
        override fun onLoadMore() {
            load()
        }
    }

    companion object
}
