/*
 * Drives a searchable, paginated list of open chats. Three request sources feed one merged stream,
 * whose results fill the adapter: connectivity becoming active, search text edits, and
 * scroll-triggered load-more. A shared nextCursor decides whether a result replaces the list
 * (cursor was null) or appends to it, and each new search or reconnect resets it first. The
 * loading flag is set when a request subscribes and cleared on every emission, and the pagination
 * controller reads it through PaginationMaster. attach must run first, since it creates the
 * adapter and pagination controller that later calls use.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.connection.isActiveToObservable
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.RxResult
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.connection_status.NetworkConnectionStatusPresenter
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.rest.content.PagingList
import mobi.garlavel.social.auth.AuthSessionManager

class OpenChatsPresenter @Inject constructor(
    private val searchViewController: SearchViewController,
    private val connectivityMonitor: ConnectivityMonitor,
    private val authSessionManager: AuthSessionManager,
    private val messengerNavigator: NewMessengerNavigator,
    private val keyboardController: KeyboardController,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val rxActivityResultManager: RxActivityResultManager,
    private val connectionStatusPresenter: NetworkConnectionStatusPresenter,
    private val openChatsSearchRepository: SearchOpenChatsRepository,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<OpenChatsViewHolder>() {

    private lateinit var adapter: OpenChatsAdapter
    private lateinit var paginationController: PaginationController
    /**
     * Cursor for the next page; null means the next result is a first page and replaces the
     * adapter contents.
     */
    private var nextCursor: String? = null
    /**
     * Query repeated by reconnect and load-more requests; null requests an unfiltered listing.
     */
    private var lastSearchQuery: String? = null
    /**
     * True from request subscription until the merged stream emits; PaginationMaster reports it to
     * the pagination controller.
     */
    private var loading: Boolean = false
    private val paginationMaster = PaginationMaster()

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        val maxMembers = appFeaturesHelper.newChats.maxMembers
        adapter = OpenChatsAdapter(view.context, maxMembers, false, false)

        searchViewController.attach(
            view,
            viewHolder.llSearch,
            viewHolder.viewListContainer,
            viewHolder.toolbar
        )
        searchViewController.setSearchHint(R.string.messenger_open_chat_explore_search_placeholder)
        adapter.clicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onChatClicked(it) }
            .let(::addDisposable)
        viewHolder.setAdapter(adapter)
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)

        // One helper object serves as loader-position provider, status provider and load-more
        // callback.
        paginationController = PaginationController(paginationMaster, paginationMaster, paginationMaster)
        paginationController.setThreshold(15)
        paginationController.attach(viewHolder.rvOpenChats)
        // Subscribed after paginationController exists, because result handling calls setLoadMore
        // on it.
        subscribeToResults()
    }

    override fun detach() {
        // Hides the keyboard while etSearch is still bound, before the helpers and base presenter
        // are detached.
        keyboardController.hideKeyboard(viewHolder.etSearch)
        connectionStatusPresenter.detach()
        searchViewController.detach()
        paginationController.detach()
        super.detach()
    }

    /**
     * Returns true when the back press was consumed by closing an open search, false to let the
     * caller handle it.
     */
    fun onBackPressed(): Boolean {
        if (searchViewController.isSearchClosed) {
            return false
        }
        searchViewController.closeSearch()
        return true
    }

    override fun createViewHolder(view: View): OpenChatsViewHolder =
        OpenChatsViewHolder(view)

    /**
     * Stores the query so later reconnects and load-more repeat it, and pages from the current
     * nextCursor. Errors are turned into error results, so the merged stream is not terminated.
     * Work is subscribed on the io scheduler.
     */
    private fun searchOpenChats(query: String? = null): Observable<RxResult<PagingList<Chat>>> {
        lastSearchQuery = query
        return openChatsSearchRepository.getOpenChats(query, nextCursor)
            .map { it.toResult() }
            .onErrorReturn { it.errorToResult() }
            .doOnSubscribe { loading = true }
            .subscribeOn(Schedulers.io())
    }

    private fun openChat(chat: Chat) {
        keyboardController.hideKeyboard(viewHolder.etSearch)
        chatScreenNavigator.openChatScreen(chat, fromDeepLink = true)
    }

    /**
     * When logged out, the result listener is subscribed before the auth screen opens
     * (doOnSubscribe). It takes only the first result for this request code and opens the chat
     * only on RESULT_OK.
     */
    private fun onChatClicked(chat: Chat) {
        if (authSessionManager.isUserLoggedIn) {
            openChat(chat)
        } else {
            rxActivityResultManager
                .observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                .take(1)
                .filter { it.resultCode == Activity.RESULT_OK }
                .doOnSubscribe {
                    messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat")
                }
                .subscribe { openChatAfterAuth(chat, it) }
                .let(::addDisposable)
        }
    }

    /**
     * Closes an open search before opening the chat that was tapped before authentication.
     */
    private fun openChatAfterAuth(chat: Chat, data: ActivityResult.Data) {
        if (!searchViewController.isSearchClosed) {
            searchViewController.closeSearch()
        }
        openChat(chat)
    }

    /**
     * Each source uses switchMap, so a new trigger drops that source's in-flight request. doOnEach
     * clears loading on every result, error or completion.
     */
    private fun subscribeToResults() {
        Observable.merge(
            observeConnectivitySearch(),
            observeTextChanges(),
            observePaginationRequests()
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { loading = false }
            .subscribe { handleResult(it) }
            .let(::addDisposable)
    }

    /**
     * Only a change to active triggers a load, and repeated true values are ignored. The cursor is
     * reset so the result replaces the list.
     */
    private fun observeConnectivitySearch(): Observable<RxResult<PagingList<Chat>>> =
        connectivityMonitor.isActiveToObservable()
            .distinctUntilChanged()
            .filter { it }
            .switchMap {
                nextCursor = null
                searchOpenChats(query = lastSearchQuery)
            }

    /**
     * Skips the text value emitted on subscription, so only real edits start a search.
     */
    private fun observeTextChanges(): Observable<RxResult<PagingList<Chat>>> =
        searchViewController.onTextChangedEvents()
            .skipInitialValue()
            .switchMap { searchOnTextChange(it) }

    private fun searchOnTextChange(event: TextViewAfterTextChangeEvent): Observable<RxResult<PagingList<Chat>>> {
        nextCursor = null
        // A query needs at least two characters. For example, "ab" searches "ab", while "a" or an
        // empty field requests the unfiltered list and sets lastSearchQuery to null.
        return if ((event.editable?.length ?: 0) > 1) {
            searchOpenChats(query = event.editable.toString())
        } else {
            searchOpenChats()
        }
    }

    /**
     * Continues whichever search is current, using lastSearchQuery and the cursor from the last
     * page.
     */
    private fun observePaginationRequests(): Observable<RxResult<PagingList<Chat>>> =
        paginationMaster.loadMoreEvents()
            .switchMap { searchOnLoadMore() }

    private fun searchOnLoadMore(): Observable<RxResult<PagingList<Chat>>> =
        searchOpenChats(query = lastSearchQuery)

    private fun handleResult(rxResult: RxResult<PagingList<Chat>>) {
        val data = rxResult.data
        if (rxResult.hasData() && data != null) {
            // Read before nextCursor is overwritten. After a new search the cursor is null, so the
            // page replaces the list. If that page returned next "c2", the following load-more
            // result is appended.
            val wasCurrentPackInitial = nextCursor == null
            nextCursor = extractNextCursor(data)
            updatePagination(data)
            applyChats(data.items, wasCurrentPackInitial)
            viewHolder.showEmptyView(data.items.isEmpty())
        }
        // On error the list keeps its items; the empty view shows only if the adapter has none.
        if (rxResult.hasError()) {
            chatLog(rxResult.error?.message)
            showNetworkError()
            viewHolder.showEmptyView(adapter.isEmpty())
        }
    }

    private fun showNetworkError() {
        NoteController.toasts().showNotification(
            viewHolder.view.context,
            viewHolder.view.resources.getString(R.string.messenger_error_network_is_not_active)
        )
    }

    private fun Throwable.errorToResult() = RxResult<PagingList<Chat>>(this)

    private fun PagingList<Chat>.toResult() = RxResult(this)

    /**
     * Missing paging yields a null cursor, so the next result would replace the list.
     */
    private fun extractNextCursor(pagingList: PagingList<Chat>): String? =
        pagingList.paging?.next

    private fun applyChats(listOfChats: List<Chat>, wasCurrentPackInitial: Boolean) {
        val chatItems = ArrayList<ChatItem>(listOfChats.size)
        listOfChats.forEach {
            chatItems.add(ChatItem(it))
        }
        if (wasCurrentPackInitial) {
            adapter.updateData(chatItems)
        } else {
            adapter.addData(chatItems)
        }
    }

    /**
     * Load-more is enabled only when paging exists and hasNext is true.
     */
    private fun updatePagination(pagingList: PagingList<Chat>) =
        with(pagingList.paging) {
            paginationController.setLoadMore(this != null && hasNext())
        }

    /**
     * The loader position is the end of the adapter, and the loading status is the presenter flag.
     * Load-more callbacks become events on a subject that observePaginationRequests turns into
     * requests.
     */
    private inner class PaginationMaster :
        Pagination.PositionProvider,
        Pagination.StatusProvider,
        Pagination.Callback {

        /**
         * Plain PublishSubject: events sent before subscribeToResults subscribes are not replayed.
         */
        private val loadMoreSubject = PublishSubject.create<Unit>()

        fun loadMoreEvents(): Observable<Unit> = loadMoreSubject

        override fun getLoaderPosition() =
            adapter.itemCount

        override fun isLoading() = loading

        override fun onLoadMore() {
            loadMoreSubject.onNext(Unit)
        }
    }

    companion object {
        /**
         * Passed both to observeResult and openAuthActivityForResult so the auth result is matched
         * to this screen's request.
         */
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1143
    }
}
