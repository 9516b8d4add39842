/*
 * Drives the create-chat screen. On attach it starts a connection consumer, wires the search view
 * and subscribes to the adapter's three click streams, then loads the unfiltered contact list.
 * Search text goes through onSearchTextChanged into search, which cancels any pending lookup and
 * pushes the results into the adapter. A user click checks whether a direct chat already exists,
 * gets or creates the private chat on the io scheduler, and on the main thread records analytics
 * only for new chats before opening the chat screen. Failures in that flow show a snackbar, while
 * search failures are only logged.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.group.creategroup.CreateGroupChatFragment
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.social.auth.AuthSessionManager

class CreateChatPresenter @Inject constructor(
        private val searchViewController: SearchViewController,
        private val searchChatUsersRepository: SearchChatUsersRepository,
        private val chatConnectionManager: ChatConnectionManager,
        private val rootNavigationController: RootNavigationController,
        private val authSessionManager: AuthSessionManager,
        private val chatBackendFacade: ChatBackendFacade,
        private val chatListManager: ChatListManager,
        private val openChatEnabledCriterion: OpenChatEnabledCriterion,
        private val keyboardController: KeyboardController,
        private val chatScreenNavigator: ChatScreenNavigator,
        private val createChatDialogCreator: ChatDialogsCreator,
        private val connectionStatusPresenter: ConnectionStatusPresenter,
        private val chatAnalyticsManager: ChatAnalyticsManager,
        openChatAnnouncementCriterion: OpenChatAnnouncementCriterion
) : DefaultViewPresenter<CreateChatViewHolder>() {

    /**
     * Kept apart from the base disposables so that each new search can cancel the previous one; it
     * is still also registered through addDisposable.
     */
    private var searchDisposable: Disposable? = null
    /**
     * A null value means the unfiltered contact list was requested last.
     */
    private var lastQuery: String? = null

    private val chatSourcesAdapter = ChatSourcesAdapter(openChatAnnouncementCriterion)

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Balanced by removeConnectionConsumer in detach, so the two calls must stay paired.
        chatConnectionManager.addConnectionConsumer()
        searchViewController.attach(view, viewHolder.llSearch, viewHolder.viewListContainer, viewHolder.toolbar)
        searchViewController.setSearchHint(R.string.search_users_placeholder)
        // skipInitialValue drops the event emitted on subscription, so the explicit initial search
        // at the end of attach is the only first load.
        searchViewController.onTextChangedEvents()
                .skipInitialValue()
                .subscribe(::onSearchTextChanged)
                .let(::addDisposable)

        // switchMap drops a still-pending request when another user is tapped, so only the latest
        // tap can open a chat. The request runs on io and the result is handled on the main
        // thread.
        chatSourcesAdapter.clicks
            .switchMap(::requestChatWithUser)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                chatLog("On User click")
                val chat = it.second
                // first is true when a direct chat with this user already existed, so only newly
                // created chats are tracked.
                if (!it.first) {
                    chatAnalyticsManager.trackChatCreated(chat.name, ChatType.DIRECT)
                }

                keyboardController.hideKeyboard(viewHolder.etSearch)
                rootNavigationController.removeScreensByKey("CreateChatFragment")
                chatScreenNavigator.openChatScreen(chat, null, null, true)
            }, ::showSearchError)
            .let(::addDisposable)

        chatSourcesAdapter.newGroupClicks.subscribe(::onNewGroupChatClick).let(::addDisposable)
        chatSourcesAdapter.openChatsClicks.subscribe(::onOpenChatsClick).let(::addDisposable)

        viewHolder.setAdapter(chatSourcesAdapter)
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
        // isInitialSearch forces the load even though the null query equals the initial null
        // lastQuery, which would otherwise skip it.
        search(query = null, isInitialSearch = true)
    }

    private fun requestChatWithUser(user: ChatUser): ObservableSource<SafeResponse<Pair<Boolean, Chat>>> =
        createOrOpenDirectChat(user.id).subscribeOn(Schedulers.io())

    /**
     * The search subscription is disposed explicitly before the search view is detached and the
     * base presenter is torn down.
     */
    override fun detach() {
        keyboardController.hideKeyboard(viewHolder.etSearch)
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        searchDisposable.safeDispose()
        searchViewController.detach()
        super.detach()
    }

    /**
     * Returns true when the back press was consumed by closing an open search, and false to let
     * the caller handle it.
     */
    fun onBackPressed(): Boolean {
        if (searchViewController.isSearchClosed) {
            return false
        }

        searchViewController.closeSearch()
        return true
    }

    override fun createViewHolder(view: View): CreateChatViewHolder = CreateChatViewHolder(view)

    /**
     * Text of zero or one characters falls back to the full contact list. For example, "a"
     * searches with null and "ab" searches with "ab", so moving between "" and "a" triggers no new
     * request.
     */
    private fun onSearchTextChanged(event: TextViewAfterTextChangeEvent) {
        if ((event.editable?.length ?: 0) > 1) {
            search(query = event.editable.toString())
        } else {
            search(query = null)
        }
    }

    private fun onUsersLoaded(list: List<ChatUser>) {
        chatSourcesAdapter.updateData(list)
    }

    private fun logSearchError(e: Throwable) {
        chatLog(e.message)
    }

    private fun onNewGroupChatClick(click: Any) {
        chatLog("On New group chat click")

        openNewGroupChatFlow()
        keyboardController.hideKeyboard(viewHolder.etSearch)
    }

    private fun onOpenChatsClick(click: Any) {
        chatLog("On Open Chats click")
        navigateToOpenChats()
    }

    /**
     * Both steps use the current session uid. Each existence flag that is emitted restarts the
     * backend request through switchMap.
     */
    private fun createOrOpenDirectChat(userId: String): Observable<SafeResponse<Pair<Boolean, Chat>>> =
            authSessionManager.authSession.uid.let { uid ->
                chatListManager.isDirectChatWithUserExists(uid, userId)
                        .switchMap { isExists -> requestPrivateChat(userId, isExists) }
            }

    private fun requestPrivateChat(userId: String, isExists: Boolean): Observable<SafeResponse<Pair<Boolean, Chat>>> =
            authSessionManager.authSession.uid.let { uid ->
                chatBackendFacade.getOrCreatePrivateChat(uid, userId)
                        .map { toChatResult(isExists, it) }
            }

    // first -> is chat exists, second -> Chat entity
    private fun toChatResult(isExists: Boolean, resp: SafeResponse<Chat>) =
            if (resp.isSuccessful) {
                // Success is taken to carry non-null data. A failure keeps its exception, so
                // safeResponseSubscribe routes it to showSearchError.
                SafeResponse(Pair(isExists, resp.data!!))
            } else {
                SafeResponse(resp.exception)
            }

    private fun navigateToCreateGroupChat(isCreateOpenChat: Boolean) {
        keyboardController.hideKeyboard(viewHolder.etSearch)
        rootNavigationController.navigateTo("CreateGroupChatFragment", CreateGroupChatFragment.createArguments(isCreateOpenChat))
    }

    private fun navigateToOpenChats() {
        keyboardController.hideKeyboard(viewHolder.etSearch)
        rootNavigationController.navigateTo("OpenChatsFragment", Bundle.EMPTY)
    }

    private fun openNewGroupChatFlow() {
        // When open chats are enabled, a dialog lets the user choose the chat kind. Otherwise the
        // flow goes straight to regular group creation.
        if (openChatEnabledCriterion.isOpenChatEnabled) {
            createChatDialogCreator.createOpenOrGroupChatDialog()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onChatDialogResult)
                    .let(::addDisposable)
        } else {
            navigateToCreateGroupChat(isCreateOpenChat = false)
        }
    }

    private fun onChatDialogResult(isOpenChat: Boolean) {
        navigateToCreateGroupChat(!isOpenChat)
    }

    /**
     * Consecutive identical queries are ignored. Typing "ab", then "abc", then back to "ab" still
     * sends three requests, because each query differs from the one before it.
     */
    private fun search(query: String?, isInitialSearch: Boolean = false) {
        if (query == lastQuery && !isInitialSearch) {
            return
        }
        lastQuery = query

        // Disposing the previous request stops a slower, older query from overwriting the list
        // with stale results.
        searchDisposable.safeDispose()
        searchDisposable = searchChatUsersRepository.getUsers(query = query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(::onUsersLoaded, ::logSearchError)
                .also(::addDisposable)
    }

    private fun showSearchError(exception: Throwable) {
        chatLog(exception)
        // A ChatConnectionException gets the network-inactive message; any other error gets the
        // general message.
        val messageId = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        NoteController.snacks()
                .showNotification(viewHolder.view, viewHolder.view.resources.getString(messageId))
    }

}
