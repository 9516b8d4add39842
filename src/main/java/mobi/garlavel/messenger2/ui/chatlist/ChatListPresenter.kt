/*
 * Drives the chat list screen. It builds a RecyclerView adapter from the user's own chats,
 * concatenated with a popular-chats adapter when that feature is on, and routes view and adapter
 * click streams to navigation. On attach it shows the cached list first, then replaces it with a
 * fresh list paired with popular chats. A live update stream and an invites stream then keep the
 * adapters and the invites counter current. Most subscriptions go through addDisposable, but the
 * update and invites subscriptions live in a separate CompositeDisposable that is cleared and
 * rebuilt when the connection state changes. attach must run before any method that touches
 * viewHolder.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ConcatAdapter
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.invites.ChatInvitesManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.chatlist.adapter.NewChatListAdapter
import mobi.garlavel.messenger2.ui.chatlist.adapter.PopularChatsAdapter
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.OtherChatsItem
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.util.SnackHelper

/**
 * antispamManager is not kept as a field; it is only handed to the chat list adapter when that
 * adapter is built.
 */
class ChatListPresenter @Inject constructor(
    private val chatConnectionManager: ChatConnectionManager,
    private val rootNavigationController: RootNavigationController,
    private val chatListManager: ChatListManager,
    private val chatInvitesManager: ChatInvitesManager,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val chatsDialogsCreator: ChatDialogsCreator,
    private val blockedUsersProvider: BlockedUsersProvider,
    private val backendFacade: ChatBackendFacade,
    private val chatsRepository: ChatsRepository,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val openChatAnnouncementCriterion: OpenChatAnnouncementCriterion,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val keyboardController: KeyboardController,
    private val snackHelper: SnackHelper,
    antispamManager: AntispamManager,
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val popularChatCriterion: PopularChatCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val searchOpenChatsRepository: SearchOpenChatsRepository,
    private val chatScreenNavigator: ChatScreenNavigator
) : BasePresenter() {

    /**
     * Last invites count applied through updateInvitesCount. The adapter's data-change callback
     * reads it to redraw the counter on the empty layout.
     */
    private var invitesCount = 0

    /**
     * Assigned only in attach, so any method reaching viewHolder before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ChatListViewHolder
    /**
     * Stays null when popular chats are disabled, so every ?. call on it quietly does nothing in
     * that mode.
     */
    private var popularChatsAdapter: PopularChatsAdapter? = null
    /**
     * Built when the presenter is constructed, so the open-chat flag is read once and does not
     * follow later criterion changes.
     */
    private val chatListAdapter = NewChatListAdapter(
        antispamManager,
        // Invites items are shown in the list only when open chats are disabled
        !openChatEnabledCriterion.isOpenChatEnabled()
    )

    /**
     * Holds the chat update, invites and cache-write subscriptions. It is cleared on reload, on
     * detach and on any connection state other than 2.
     */
    private val disposables = CompositeDisposable()

    /**
     * The mute button cancels the dialog and toggles mute. The hide button cancels it and asks the
     * backend to hide the chat; on success the deletion is broadcast through chatUpdatesProvider
     * rather than by editing the list directly.
     */
    private fun showChatActionsDialog(view: View, chat: Chat) {
        val dialog = ChatActionsDialogCreator.createDialog(view, chat)
        val dialogDisposables = CompositeDisposable()
        dialog.setOnDismissListener { dialogDisposables.dispose() }

        dialog.findViewById<View>(R.id.mute)!!
            .clicks()
            .exSubscribe(onNext = { dialog.cancel(); muteChat(chat) })
            .addToDisposable(dialogDisposables)

        dialog.findViewById<View>(R.id.hide)!!
            .clicks()
            .exSubscribe(onNext = {
                dialog.cancel()
                backendFacade.hideChat(chat.name)
                    .safeResponseSubscribe(
                        onOnNext = { chatUpdatesProvider.notifyChatDeleted(chat.name) },
                        onOnError = { showError(it) }
                    )
                    .let(::addDisposable)
            })
            .addToDisposable(dialogDisposables)

        dialog.show()
    }

    /**
     * Logs the failure and picks the snackbar text: a network-specific message for
     * ChatConnectionException, a generic one for everything else.
     */
    private fun showError(exception: Throwable) {
        chatLog(exception)
        val message = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        snackHelper.showNotification(viewHolder.view, message)
    }

    /**
     * Updates the user's chats first, so deduplication sees the new rows. Popular chats already
     * present are dropped and the rest capped at 10. Example: chats [A, B] and popular [B, C, D]
     * give [C, D]; both lists are non-empty, so the header plus C and D are shown under the chats
     * title. With no own chats but some popular ones, the title becomes trending chats. If both
     * lists are empty, the empty stub is shown.
     */
    private fun updateChatsList(chats: List<Chat>, popularChats: List<Chat>) {
        chatListAdapter.updateData(chats)

        // The adapter can hold non-ChatItem rows; the safe cast skips them, so only real chat
        // names take part in the filter.
        val chatListChats = chatListAdapter.items().mapNotNull { (it as? ChatItem)?.chat?.name }.toSet()
        val popularFiltered = popularChats.filter { it.name !in chatListChats }.take(10)
        val isMyChatsEmpty = chats.isEmpty()
        val isPopularChatsEmpty = popularFiltered.isEmpty()

        when {
            isMyChatsEmpty && isPopularChatsEmpty -> {
                showEmptyState(true)
                // popularFiltered is empty here; submitting it clears any stale popular rows from
                // an earlier update.
                submitChatItems(popularFiltered, addOtherItems = false)

                setToolbarTitle(R.string.search_tab_chats)
            }
            isMyChatsEmpty && isPopularChatsEmpty.not() -> {
                showEmptyState(false)
                submitChatItems(popularFiltered, addOtherItems = false)

                setToolbarTitle(R.string.trending_chats)
            }
            isMyChatsEmpty.not() && isPopularChatsEmpty -> {
                showEmptyState(false)
                submitChatItems(popularFiltered, addOtherItems = false)

                setToolbarTitle(R.string.search_tab_chats)
            }
            isMyChatsEmpty.not() && isPopularChatsEmpty.not() -> {
                showEmptyState(false)
                submitChatItems(popularFiltered, addOtherItems = true)

                setToolbarTitle(R.string.search_tab_chats)
            }
        }
    }

    /**
     * Wraps chats as ChatItem rows. With addOtherItems, an OtherChatsItem header row goes in front
     * of them.
     */
    private fun submitChatItems(data: List<Chat>, addOtherItems: Boolean) {
        val chatItems = data.map(::ChatItem)
        if (addOtherItems) {
            popularChatsAdapter?.submitList(listOf(OtherChatsItem()) + chatItems)
        } else {
            popularChatsAdapter?.submitList(chatItems)
        }
    }

    /**
     * Each invites emission triggers a fresh count request, and switchMap discards a count still
     * in flight when a newer emission arrives.
     */
    private fun subscribeToInvites() {
        chatInvitesManager.subscribeToInvites()
            .switchMap { requestInvitesCount() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = ::onInvitesUpdated, onError = ::logInvitesError)
            .addToDisposable(disposables)
    }

    /**
     * The foreground-state flag is the inverse of the open-chat criterion, matching how the
     * adapter decides whether to show invites rows.
     */
    private fun requestInvitesCount() =
        chatInvitesManager.getInvitesCount(showUpdateForegroundState = !openChatEnabledCriterion.isOpenChatEnabled())

    private fun logInvitesError(e: Throwable) {
        chatLog("Error subscribing on invites, $e")
    }

    private fun onInvitesUpdated(newCount: Int) {
        chatLog("Invites Updated: $newCount")
        updateInvitesCount(newCount)
    }

    /**
     * combineLatest emits only once both the update stream and the popular list have produced a
     * value; after that, each chat event is paired with the latest popular list.
     */
    private fun subscribeToChatListUpdates() {
        Observable.combineLatest(
            chatListManager.subscribeToChatListUpdates(),
            popularChatsObservable(),
            { chatsEvent, popularChats -> chatsEvent to popularChats }
        )
            .subscribeOn(Schedulers.io())
            .doOnNext { (chatsEvent, _) ->
                if (chatsEvent.isUpdate) {
                    // Only update events are written to the cache, on the io scheduler. The
                    // write's subscription joins disposables, so it is dropped together with the
                    // stream.
                    chatsRepository.updateChatsCache(chatsEvent.chatList.orEmpty())
                        .subscribe()
                        .addToDisposable(disposables)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = ::handleChatListUpdate, onError = ::logChatUpdatesError)
            .addToDisposable(disposables)
    }

    /**
     * Refreshes the unread badge without invites before applying the event to the list.
     */
    private fun handleChatListUpdate(pair: Pair<ChatsListUpdatesEvent, List<Chat>>) {
        unreadCountMessagesUpdater.update(addInvites = false)
        val (event, popularChats) = pair
        handleChatsListUpdate(event, popularChats)
    }

    private fun logChatUpdatesError(e: Throwable) {
        chatLog("Error subscribing on chat updates, $e")
    }

    /**
     * STATE_CONNECTED rebuilds the update and invites subscriptions. Any other value, including
     * null, clears them, so no live list updates arrive until STATE_CONNECTED is seen again.
     */
    private fun onConnectionStateChanged(state: Int?) {
        if (state == ChatSocketClient.STATE_CONNECTED) {
            // Resubscribe to chat updates
            reloadChatData()
        } else {
            // Drop all chat subscriptions
            disposables.clear()
        }
    }

    /**
     * One-shot count load. Errors are swallowed, so a failure leaves the current counter as it is.
     */
    private fun loadInvitesCount() {
        chatInvitesManager.getInvitesCount(showUpdateForegroundState = !openChatEnabledCriterion.isOpenChatEnabled())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = ::onInvitesCountLoaded,
                onError = ::ignoreInvitesError
            )
            .let(::addDisposable)
    }

    /**
     * The cached list is shown first with withEmptyStub = false, so an empty cache does not flash
     * the empty state before the network answers.
     */
    private fun loadChatList() {
        chatListManager.getChatListFromCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = {
                    val listFromCache = it.chatList.toMutableList()
                    chatListAdapter.updateData(listFromCache, invokeDataChangeCallback = false)
                },
                onError = ::ignoreChatListError
            )
            .let(::addDisposable)

        // elapsedRealtime is monotonic, so wall-clock changes do not skew the timing. Example:
        // start at 1000 ms and response at 1350 ms, so 350 ms is tracked with the list size.
        val startTimeMs = SystemClock.elapsedRealtime()

        Observable.combineLatest(
            chatListManager.loadChatList()
                .doOnNext {
                    val timeMs = SystemClock.elapsedRealtime() - startTimeMs
                    chatAnalyticsManager.trackChatListOpenTime(timeMs, it.chatList.size)
                },
            popularChatsObservable(),
            { chats, popularChats -> chats to popularChats }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = ::onChatListWithPopularLoaded, onError = ::onLoadChatListError)
            .let(::addDisposable)
    }

    /**
     * Cache read failures are ignored; the network load still runs and fills the list.
     */
    private fun ignoreChatListError(e: Throwable) {
    }

    /**
     * The scroll position is captured before the update, because rows inserted by the update can
     * shift it. The list snaps to the top only if the user was already there, so a scrolled user
     * is not moved.
     */
    private fun onChatListWithPopularLoaded(pair: Pair<ChatListResponse, List<Chat>>) {
        val chatList = pair.first.chatList.toMutableList()
        val popularChats = pair.second
        val isAtTop = viewHolder.getFirstVisibleItemPosition() <= 0
        updateChatsList(chatList, popularChats)
        if (isAtTop) {
            viewHolder.scrollToTop()
        }
    }

    /**
     * On failure, the empty stub appears only when nothing (for example, no cached chats) is
     * displayed.
     */
    private fun onLoadChatListError(e: Throwable) {
        chatLog("loadChatList ERROR $e")
        showEmptyState(chatListAdapter.isEmpty())
    }

    /**
     * Avatar count per row comes from the feature config. Clicks open the chat on the main thread.
     * The stored reference lets submitChatItems and removeOtherItems reach this adapter.
     */
    private fun createPopularChatsAdapter(context: Context): PopularChatsAdapter {
        val popularChatsAdapter = PopularChatsAdapter(
            context,
            maxMembersCount = appFeaturesHelper.newChats.maxMembers
        )
        val disposable = popularChatsAdapter.clicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openChatScreen(it)
            }
        addDisposable(disposable)
        this.popularChatsAdapter = popularChatsAdapter

        return popularChatsAdapter
    }

    /**
     * Errors become an empty list, and the disabled case emits one empty list. Either way,
     * combineLatest still gets a value and never fails because of popular chats.
     */
    private fun popularChatsObservable(): Observable<List<Chat>> {
        return if (popularChatCriterion.isPopularChatsEnabled) {
            searchOpenChatsRepository.getPopularChats().onErrorReturnItem(emptyList())
        } else {
            Observable.fromCallable { emptyList<Chat>() }
        }
    }

    /**
     * Removes the chat from the adapter and the cache. If the user's list is now empty, it either
     * shows the stub or falls back to trending-only mode without the header row, mirroring
     * updateChatsList.
     */
    private fun handleChatRemoved(chatName: String) {
        chatListAdapter.removeChat(chatName)
        chatListManager.removeChatFromCache(chatName)
        if (chatListAdapter.isEmpty()) {
            // `?.isEmpty() != false` is true both when there is no popular adapter and when it is
            // empty.
            if (popularChatsAdapter?.isEmpty() != false) {
                showEmptyState(showEmptyState = true)
            } else {
                showEmptyState(showEmptyState = false)
                removeOtherItems()
                setToolbarTitle(R.string.trending_chats)
            }
        }
    }

    /**
     * Clearing first prevents duplicate update and invites streams when this runs again on a
     * connection change.
     */
    private fun reloadChatData() {
        disposables.clear()
        subscribeToChatListUpdates()
        subscribeToInvites()
    }

    /**
     * A muted chat is unmuted directly. Otherwise, the dialog's chosen duration in ms is turned
     * into an end time by ChatUtils.provideMuteUntil, and map carries the duration past the
     * backend response into analytics.
     */
    private fun muteChat(chat: Chat) {
        if (chat.isMuted()) {
            backendFacade.unmuteChat(chat.name).exSubscribe(onError = { showError(it) }).let(::addDisposable)
        } else {
            chatsDialogsCreator.createMuteChatDialog()
                .switchMap { muteForMs ->
                    backendFacade.muteChat(chat.name, ChatUtils.provideMuteUntil(muteForMs))
                        .map { muteForMs }
                }
                .exSubscribe(
                    onNext = {
                        chatAnalyticsManager.trackChatWasMuted(
                            chatId = chat.name,
                            chat.type,
                            muteDurationMs = it
                        )
                    },
                    onError = { showError(it) }
                )
                .let(::addDisposable)
        }
    }

    /**
     * Three update types are handled and any other value is ignored. TYPE_UPDATE rebuilds the
     * list, keeping the top position. TYPE_DELETE removes one chat and requires chatName to be
     * non-null. TYPE_MUTE refreshes rows in place without reordering.
     */
    private fun handleChatsListUpdate(event: ChatsListUpdatesEvent, popularChats: List<Chat>) {
        when (event.updateType) {
            ChatsListUpdatesEvent.TYPE_UPDATE -> {
                chatLog("Chats Updated: $event")
                val atTop = viewHolder.getFirstVisibleItemPosition() <= 0
                updateChatsList(event.chatList.orEmpty().toMutableList(), popularChats)
                if (atTop) {
                    viewHolder.scrollToTop()
                }
            }
            ChatsListUpdatesEvent.TYPE_DELETE -> {
                chatLog("Chat deleted: ${event.chatName}")
                handleChatRemoved(
                    chatName = requireNotNull(event.chatName)
                )
            }
            ChatsListUpdatesEvent.TYPE_MUTE -> {
                chatLog("Chats muted")
                chatListAdapter.updateDataWithoutReordering(event.chatList.orEmpty())
            }
        }
    }

    private fun onInvitesChanged(consumed: String) {
        loadInvitesCount()
    }

    private fun ignoreInvitesError(e: Throwable) {
    }

    private fun onInvitesCountLoaded(count: Int) {
        updateInvitesCount(count)
    }

    /**
     * A zero count removes the invites row and hides the counter on the empty layout. A positive
     * count shows the counter on the empty layout only while the list is empty, then updates the
     * row.
     */
    private fun updateInvitesCount(invitesCount: Int) {
        unreadCountMessagesUpdater.update(addInvites = false)

        this.invitesCount = invitesCount
        if (invitesCount == 0) {
            chatListAdapter.removeInvitesCount()
            viewHolder.showInvitesCountOnEmptyLayout(invitesCount, false)
        } else {
            if (chatListAdapter.isEmpty()) {
                viewHolder.showInvitesCountOnEmptyLayout(invitesCount, true)
            }
            // Captured before the invites row changes, so an inserted row does not hide the top
            // from a user who was already there.
            val isOnTop = viewHolder.isScrollOnTop()
            chatListAdapter.updateInvitesCount(invitesCount)

            if (isOnTop) {
                viewHolder.scrollToTop()
            }
        }
    }

    /**
     * Keeps only ChatItem rows, dropping the OtherChatsItem header that is meant to appear only
     * above the user's own chats.
     */
    private fun removeOtherItems() {
        val currentList = popularChatsAdapter?.currentList.orEmpty()
        popularChatsAdapter?.submitList(
            currentList.filterIsInstance<ChatItem>()
        )
    }

    /**
     * ConcatAdapter places the user's chats above the popular ones. Without popular chats, the
     * chat list adapter is used alone.
     */
    private fun setupAdapter(context: Context) {
        val adapter = if (popularChatCriterion.isPopularChatsEnabled) {
            ConcatAdapter(
                chatListAdapter,
                createPopularChatsAdapter(context)
            )
        } else {
            chatListAdapter
        }

        viewHolder.setAdapter(adapter)
    }

    /**
     * Asks for fresh data, then forwards only non-loading resources, so interim loading states
     * never reach the adapter. Null data becomes an empty list.
     */
    private fun subscribeToBlockedUsers() {
        blockedUsersProvider.updateData()
        blockedUsersProvider.usersRx
            .filter { it.isNotLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                chatListAdapter.updateBlockedUsers(it.data ?: emptyList())
            }
            .let(::addDisposable)
    }

    /**
     * viewHolder must exist before setupAdapter and every subscription that uses it. Data loading
     * starts only after all click and update handlers are wired.
     */
    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        keyboardController.hideKeyboard(view)
        // Paired with removeConnectionConsumer in detach, keeping the manager's consumer count
        // balanced.
        chatConnectionManager.addConnectionConsumer()
        viewHolder = ChatListViewHolder(view)
        // init empty chats adapter
        setupAdapter(view.context)
        viewHolder.inflateStub(openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled())

        // Whenever the adapter data changes, the empty layout's invites counter is redrawn from
        // the stored count.
        chatListAdapter.dataChangeCallback = { viewHolder.showInvitesCountOnEmptyLayout(invitesCount, invitesCount > 0) }

        connectionStatusPresenter.attach(viewHolder.getViewConnectionStatus())

        viewHolder.createChatClicks()
            .subscribe {
                openCreateChat()
            }
            .let(::addDisposable)

        viewHolder.createChatEmptyViewClicks()
            .subscribe {
                openCreateChat()
            }
            .let(::addDisposable)

        // click on "Find open chats"
        if (openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled()) {
            viewHolder.findOpenChatsClicks()
                .subscribe { openOpenChats() }
                .let(::addDisposable)
        }

        chatListAdapter.clicks.subscribe {
            openChatScreen(it)
        }.let(::addDisposable)

        // distinctUntilChanged stops a repeated state from clearing and rebuilding the
        // subscriptions again.
        chatConnectionManager.connectionState().distinctUntilChanged().subscribe {
            onConnectionStateChanged(it)
        }.let(::addDisposable)

        viewHolder.invitesCounterClicks().subscribe {
            rootNavigationController.addScreen("ChatInvitesFragment", Bundle.EMPTY, true)
        }.let(::addDisposable)

        chatListAdapter.invitesClicks.subscribe {
            rootNavigationController.addScreen("ChatInvitesFragment", Bundle.EMPTY, true)
        }.let(::addDisposable)

        chatUpdatesProvider.invitesObservable.subscribe {
            onInvitesChanged(it)
        }.let(::addDisposable)


        // Moved to the main thread because handleChatRemoved changes adapters and views.
        chatUpdatesProvider.chatRemoveObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            handleChatRemoved(it)
        }.let(::addDisposable)

        chatListAdapter.longClicks
            .exSubscribe(onNext = { chat -> showChatActionsDialog(view, chat) })
            .let(::addDisposable)

        // Cached and fresh lists load first, then the invites count, then the live subscriptions;
        // reloadChatData clears disposables before subscribing.
        loadChatList()
        loadInvitesCount()
        reloadChatData()
        subscribeToBlockedUsers()

        // The presence of PARAM_CHAT triggers opening the chat named by PARAM_CHAT_NAME.
        if (args.get("PARAM_CHAT") != null) {
            ThreadsUtils.runOnMainThread {
                val chatName = args.get("PARAM_CHAT_NAME") as String
                openChatByName(chatName)
            }
        }
    }

    /**
     * Stops connection status updates and the live streams before giving up the connection
     * consumer and disposing the view holder, then lets the base class finish.
     */
    override fun detach() {
        connectionStatusPresenter.detach()
        disposables.clear()
        chatConnectionManager.removeConnectionConsumer()
        viewHolder.dispose()
        super.detach()
    }

    private fun showEmptyState(showEmptyState: Boolean) {
        viewHolder.showEmptyStub(showEmptyState)
    }

    private fun openChatByName(chatName: String) {
        chatScreenNavigator.openChatScreen(chatName = chatName)
    }

    private fun openChatScreen(chat: Chat) {
        chatScreenNavigator.openChatScreen(chat)
    }

    private fun openCreateChat() {
        rootNavigationController.addScreen("CreateChatFragment", Bundle.EMPTY, true)
    }

    private fun openOpenChats() {
        rootNavigationController.addScreen("OpenChatsFragment", Bundle.EMPTY, true)
    }

    private fun setToolbarTitle(@StringRes title: Int) {
        viewHolder.setToolbarTitle(title)
    }

    /**
     * True for any resource state other than loading, as judged by Resource.isLoading.
     */
    private fun Resource<*>.isNotLoading() = Resource.isLoading(this).not()
}
