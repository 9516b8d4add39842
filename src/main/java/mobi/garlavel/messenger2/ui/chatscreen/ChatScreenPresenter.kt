/*
 * Runs one chat screen. It works out which chat to show from the fragment arguments, trying a
 * parcelled Chat first, then a fetch by name, then the cache, then a wait for a socket connection.
 * It builds the ChatAdapter, connects the click, upload, blocked-user and update streams to it,
 * and loads messages by merging a cached page with network pages. Only after that first load does
 * it listen to socket state, and each reconnect subscribes again to chat and chat-list events and
 * loads the messages missed while offline. I/O runs on the io scheduler and adapter or view work
 * on the main thread. Presenter-level subscriptions last until detach, while the event
 * subscriptions in compositeDisposable are dropped on stop and on disconnects.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.LocalMessageCreator
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.di.ChatScreenViewModel
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.media.ChatMediaController
import mobi.garlavel.messenger2.media.LocalMediaData
import mobi.garlavel.messenger2.media.UploadState
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.appendDown
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isFileMessage
import mobi.garlavel.messenger2.models.isOwn
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.WampException
import mobi.garlavel.messenger2.ui.ChatMessageToAdapterConverter
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatAdapter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.ui.swipedate.TimeInfoViewController
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * A presenter scoped to the fragment for the ChatScreenViewHolder; it holds the chat once resolved
 * plus flags that coordinate lifecycle, connection and loading, and leaves storage, pagination,
 * uploads and rendering to the injected collaborators.
 */
@FragmentScope
class ChatScreenPresenter @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatConnectionManager: ChatConnectionManager,
    internal val chatMessagesRepository: ChatMessagesRepository,
    private val chatPaginationController: ChatPaginationController,
    private val scrollToBottomViewController: ScrollToBottomViewController,
    private val lifecycle: Lifecycle,
    private val chatMessageToAdapterConverter: ChatMessageToAdapterConverter,
    private val messengerNavigator: NewMessengerNavigator,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val timeInfoViewController: TimeInfoViewController,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader,
    private val timeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatMessagesLinksBinder: ChatMessagesLinksBinder,
    private val chatListManager: ChatListManager,
    private val antispamManager: AntispamManager,
    private val chatsRepository: ChatsRepository,
    private val chatMediaController: ChatMediaController,
    private val rootNavigationController: RootNavigationController,
    private val blockedUsersProvider: BlockedUsersProvider,
    private val chatScreenViewModel: ChatScreenViewModel,
    private val uploadFileToChatViewModel: UploadFileToChatViewModel,
    private val chatNotificationsHandler: ChatNotificationsHandler,
    private val chatScreenUiBinder: ChatScreenUiBinder,
    private val chatMediaBinder: ChatMediaBinder,
    private val chatMessageItemContextMenuPresenterProvider: Provider<ChatMessageItemContextMenuPresenter>,
    private val newChatCriterion: NewChatCriterion,
    private val chatToolbarPresenter: ChatToolbarPresenter,
    internal val chatAnalyticsManager: ChatAnalyticsManager,
    private val inAppInviteNotificationsController: InAppInviteNotificationsController,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<ChatScreenViewHolder>() {

    companion object {
        const val MAX_CACHE_RESTORE_PACKS = 2
    }

    // Holds the listener that waits for a connection before loading the chat on the last fallback
    // path; it is kept outside the presenter disposable, so it is replaced in
    // subscribeConnectionForChat and disposed by hand in detach.
    private var connectionDisposable: Disposable? = null

    // Holds the socket-state listener started after the first load; disposing the old one first
    // keeps a single listener even if onInitialLoadComplete runs more than once.
    private var connectionStateDisposable: Disposable? = null

    // Set when a STATE_DISCONNECTED or STATE_FAILED arrives and cleared on STATE_CONNECTED; while
    // set, onResume leaves the reload to the reconnect handler, and the reconnect handler fetches
    // missed messages only when it was set.
    private var connectionLost: Boolean = false

    // Set in onStop and consumed by onResume, so a stopped screen subscribes to events again and
    // fills the message gap once it returns to the foreground.
    private var reloadOnResume: Boolean = false

    private var waitingForChatLoad: Boolean = false

    // Set by every path that resolves the chat, and replaced by chat fetches, chat update events
    // and chat-list updates; reading it before any path succeeds throws
    // UninitializedPropertyAccessException, hence the isInitialized checks in detach and onStop.
    private lateinit var currentChat: Chat

    // Created in bindChat, which assigns currentChat first, so an initialized adapter also means a
    // bound chat; each bindChat call builds a new instance.
    private lateinit var chatAdapter: ChatAdapter

    private lateinit var testMessageSenderViewHolder: TestMessageSenderViewHolder

    // Registered at the end of bindChat and removed in detach, so its callbacks only run while a
    // chat is bound.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // The adapter check also proves that currentChat is set, because bindChat assigns the
            // chat before it creates the adapter.
            if (::chatAdapter.isInitialized) {
                chatNotificationsHandler.addActiveChat(currentChat.name)
                chatAdapter.updateUnreadSeparator()
                // While the connection is lost the reload stays pending, and the STATE_CONNECTED
                // handler resubscribes and fills the gap instead.
                if (reloadOnResume && !connectionLost) {
                    reloadOnResume = false
                    subscribeToChatUpdates()
                    loadMessagesIfNeeded()
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            chatAdapter.showUnreadsSeparator = false
            // Only the event subscriptions made in subscribeToChatUpdates live in this container;
            // subscriptions added through addDisposable survive until detach.
            compositeDisposable.clear()
            reloadOnResume = true
            if (::currentChat.isInitialized) {
                chatNotificationsHandler.removeActiveChat(currentChat.name)
                // The server-side unsubscribe mirrors the local clear above, and onResume
                // subscribes again through subscribeToChatUpdates.
                chatBackendFacade.unsubscribeFromChatUpdates(currentChat.name)
                chatScreenUiBinder.onStop()
            }
        }
    }
    // The observer above refers to this property only inside callbacks that run after
    // construction, so it does not matter that it is declared later.
    private val compositeDisposable = CompositeDisposable()

    /**
     * Clears old cached messages and loads messages from cache or API depending on the unreads count.
     */
    private fun performInitialLoad() {
        // Old messages are pruned before any page is read. The load path is chosen when this runs:
        // unreadsCount 20 uses the cache plus a network merge, while 150 or more goes straight to
        // the API. Success and error both call onInitialLoadComplete, so socket-state handling
        // starts even if loading fails.
        chatMessagesRepository.deleteOldMessages(currentChat.name).andThen(
            if (currentChat.unreadsCount < 150) loadInitialMessages() else performInitialLoadFromApi()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onInitialLoadComplete()
            }, {
                onInitialLoadComplete()
            })
            .let(::addDisposable)
    }

    // region emitters
    private fun emitAppendedMessages(
        messagesResponse: ChatMessagesResponse,
        emitter: ObservableEmitter<ChatMessagesResponse>
    ) {
        // An own file message arriving in a page removes the local upload row with the same id, so
        // the finished upload is not shown twice.
        messagesResponse.messages.forEach { message ->
            if (message.isOwn() && message.isFileMessage()) {
                chatAdapter.removeLocalFileMessage(message.id)
            }
        }

        chatAdapter.addMessagesToBottom(
            chatMessageToAdapterConverter.convertToAdapterMessagesList(
                messagesResponse.messages,
                true
            )
        )
        // Downward paging stays enabled only while the server reports more messages below this
        // page.
        chatPaginationController.canLoadMoreDown = messagesResponse.hasMoreDown()
        // Each emitter sends one response and then completes, so the switchMap chains that use it
        // see exactly one item per page.
        emitter.onNext(messagesResponse)
        emitter.onComplete()
    }

    // Used for pages restored from the cache: after prepending it jumps to the message id saved at
    // the last detach if one exists, otherwise to position 0. findSavedPosition also falls back to
    // 0 when that id is not in the adapter.
    private fun emitPrependedMessages(
        messagesResponse: ChatMessagesResponse,
        emitter: ObservableEmitter<ChatMessagesResponse>
    ) {
        chatAdapter.addMessagesToTop(
            chatMessageToAdapterConverter.convertToAdapterMessagesList(
                messagesResponse.messages,
                true
            )
        )
        if (hasSavedPosition()) {
            viewHolder.scrollToPosition(findSavedPosition())
        } else {
            viewHolder.scrollToPosition(0)
        }
        emitter.onNext(messagesResponse)
        emitter.onComplete()
    }

    // Used for scroll-driven paging: unlike the restored-page emitter it does not scroll, so the
    // viewport stays in place, and it updates canLoadMoreUp rather than canLoadMoreDown.
    private fun emitPagedPrependedMessages(
        messagesResponse: ChatMessagesResponse,
        emitter: ObservableEmitter<ChatMessagesResponse>
    ) {
        chatAdapter.addMessagesToTop(
            chatMessageToAdapterConverter.convertToAdapterMessagesList(
                messagesResponse.messages,
                true
            )
        )
        chatPaginationController.canLoadMoreUp = messagesResponse.hasMoreUp()
        emitter.onNext(messagesResponse)
        emitter.onComplete()
    }
    // endregion

    /**
     * Binds chat object: toolbar, message panel, adapter, adaptor's listeners
     */
    private fun bindChat() {
        // The chat is first registered as active with the notification, in-app invite and upload
        // helpers and its notification is cancelled. Then the adapter is built and set, pagination
        // is attached to the recycler view it needs, and only after that are the adapter's click
        // streams subscribed, since they exist only on the new adapter.
        chatScreenUiBinder.bindSendMessagePanel(ChatType.toChatType(currentChat.type))
        chatNotificationsHandler.addActiveChat(currentChat.name)
        chatNotificationsHandler.cancelNotification(currentChat.name)
        inAppInviteNotificationsController.addActiveChat(currentChat.name)
        uploadFileToChatViewModel.addActiveChat(currentChat.name)
        chatMediaController.attach()
        observeActiveUploads()
        val chatType = ChatType.toChatType(currentChat.type)
        // The file-message flag comes from newChatCriterion for this chat type, so chat types
        // without file messages get an adapter without them.
        chatAdapter = ChatAdapter(
            chatType,
            timeInfoAnimationDirector,
            chatGarlaVelContentBinder,
            chatGarlaVelMediaLoader,
            chatMessagesLinksBinder,
            chatMediaBinder,
            chatMessageItemContextMenuPresenterProvider,
            antispamManager,
            false,
            newChatCriterion.isFileMessagesEnabled(ChatType.toChatType(currentChat.type)),
            appFeaturesHelper
        )
        viewHolder.setAdapter(chatAdapter)
        scrollToBottomViewController.attach(viewHolder.scrollToBottomButton, viewHolder.recyclerView)
        chatScreenUiBinder.bindToolbar(currentChat, false)
        attachPagination()

        // Toolbar navigation hides the unread separator before the screen is left.
        chatToolbarPresenter.navigationClicks
            .subscribe {
                setUnreadSeparatorVisible(false)
            }
            .let(::addDisposable)
        chatScreenUiBinder.sendTextClicks
            .subscribe {
                // Chat name and type are read when the click happens, so updates to currentChat
                // since binding are used; the text is trimmed before sending.
                sendTextMessage(viewHolder.messageText.trim(), currentChat.name, currentChat.type)
            }
            .let(::addDisposable)
        chatScreenUiBinder.sendFileClicks
            .subscribe {
                chatMediaController.onSendFileMessageClick()
            }
            .let(::addDisposable)

        // Media chosen through the media controller arrives here once it is ready and enters the
        // same upload flow that resend uses.
        chatMediaController.readyToUploadObservable
            .subscribe {
                sendLocalMedia(it, currentChat.name, currentChat.type)
            }
            .let(::addDisposable)

        // The empty error handler means a failing delete stream just terminates, without reaching
        // an error dialog or crash handler.
        chatAdapter.deleteMessageClicks
            .subscribe(
                { message ->
                    onDeleteMessageClicked(message)
                },
                {
                }
            )
            .let(::addDisposable)
        chatAdapter.resendErrorMessageClicks
            .subscribe {
                resendErrorMessage(it)
            }
            .let(::addDisposable)
        chatAdapter.mediaContentClicks
            .subscribe {
                openMediaMessage(it)
            }
            .let(::addDisposable)

        chatAdapter.avatarClicks
            .subscribe {
                openUserProfile(it)
            }
            .let(::addDisposable)
        // Subscribe on click to unblock view.
        viewHolder.unblockUserClicks()
            .switchMap { unblockUser() }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(Consumer { onUserUnblocked(it) })
            .let(::addDisposable)
        // Subscribe on chat's updates.
        chatUpdatesProvider.chatUpdateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onChatUpdated(it)
            }
            .let(::addDisposable)

        chatScreenUiBinder.bindToolbar(currentChat, false)

        // LifecycleRegistry replays missed events to a new observer, so if the screen is already
        // resumed onResume runs at once. It then only marks the chat active and refreshes the
        // separator, because reloadOnResume is false here.
        lifecycle.addObserver(lifecycleObserver)

        // The blocked list is requested only when it has never loaded successfully; otherwise
        // usersRx can serve what it already holds.
        if (!blockedUsersProvider.wasSuccessfullyLoaded) {
            blockedUsersProvider.updateData()
        }
        // Drives the first message load: resources still loading are skipped, and a resource whose
        // data equals the previous one is dropped. For example, data [a] followed by [a] loads
        // once, while [a] then [a, b] clears the adapter and loads again. hasSameBlockedData
        // returns false when the earlier data is null, so two null results both pass.
        blockedUsersProvider.usersRx
            .filter { !Resource.isLoading(it) }
            .distinctUntilChanged { oldResource, newResource ->
                hasSameBlockedData(oldResource, newResource)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onBlockedUsersUpdated(it)
            }
            .let(::addDisposable)

        // showLoading runs when the click arrives and the request runs on io; switchMap cancels a
        // request still pending when the button is tapped again.
        viewHolder.acceptInviteClicks()
            .switchMap {
                viewHolder.showLoading()
                chatBackendFacade.acceptInvite(currentChat.name)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                viewHolder.hideLoading()
                viewHolder.showMessageView()
                // The invite lists elsewhere are told this chat's invite changed, both after
                // accepting here and after rejecting below.
                chatUpdatesProvider.notifyInvitesUpdated(currentChat.name)
            }, {
                viewHolder.hideLoading()
                viewHolder.showError(it)
            })
            .let(::addDisposable)

        viewHolder.joinOpenChatClicks()
            .switchMap {
                viewHolder.showLoading()
                chatBackendFacade.joinOpenChat(currentChat.name)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                viewHolder.hideLoading()
                viewHolder.showMessageView()
            }, {
                viewHolder.hideLoading()
                viewHolder.showError(it)
            })
            .let(::addDisposable)

        viewHolder.rejectInviteClicks()
            .switchMap {
                chatBackendFacade.rejectInvite(currentChat.name)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                chatUpdatesProvider.notifyInvitesUpdated(currentChat.name)
                // Rejecting removes this chat screen from the navigation stack by its key.
                rootNavigationController.removeScreensByKey("ChatScreenFragment")
            }, {
                viewHolder.showError(it)
            })
            .let(::addDisposable)
    }

    private fun attachPagination() {
        // The last message's timestamp is passed for both timestamp arguments, or null twice when
        // the chat has no last message.
        chatPaginationController.attach(
            currentChat.name,
            currentChat.lastMessage?.timestamp,
            currentChat.lastMessage?.timestamp,
            viewHolder.rvMessages
        )
        // Pages requested by scrolling up are prepended on the main thread, and switchMap drops a
        // prepend still pending when a newer page arrives.
        chatPaginationController.upDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { createPagedPrependObservable(it).observeOn(AndroidSchedulers.mainThread()) }
            .exSubscribe(
                Consumer<ChatMessagesResponse> { onLoadUpResult(it) },
                Consumer<Throwable> { onLoadUpError(it) }
            )
            .let(::addDisposable)
        // Pages requested by scrolling down are appended the same way, and they also remove local
        // upload rows that the page's own file messages replace.
        chatPaginationController.downDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { createAppendObservable(it).observeOn(AndroidSchedulers.mainThread()) }
            .exSubscribe(
                Consumer<ChatMessagesResponse> { onLoadDownResult(it) },
                Consumer<Throwable> { onLoadDownError(it) }
            )
            .let(::addDisposable)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        // Registers this screen as a connection consumer; detach removes it again, so attach and
        // detach must stay paired.
        chatConnectionManager.addConnectionConsumer()

        chatScreenUiBinder.attach(viewHolder)
        testMessageSenderViewHolder = TestMessageSenderViewHolder(view)

        timeInfoViewController.attach(view)
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)

        // These values are read only to check for presence; the branches below read the real
        // values.
        val hasChatObject = args.get("PARAM_CHAT") != null
        val hasChatNameObject = args.get("PARAM_CHAT_NAME") != null
        val startTimeMillis = SystemClock.elapsedRealtime()

        // A currentChat kept from an earlier attach takes priority over the arguments and is bound
        // at once and then refreshed. Next comes a parcelled Chat handled the same way. With only
        // a name, binding waits for the backend fetch.
        if (hasChatObject || hasChatNameObject) {
            if (::currentChat.isInitialized) {
                bindChat()
                loadChat(
                    chatName = currentChat.name,
                    {
                        currentChat = it
                        chatScreenUiBinder.updateMutableUiParts(it)
                        // Open time runs from the start of attach to the chat response, and a null
                        // mutedUntil is reported as 0.
                        chatAnalyticsManager.trackChatOpenTime(
                            it.name,
                            it.type,
                            it.mutedUntil ?: 0L,
                            SystemClock.elapsedRealtime() - startTimeMillis
                        )
                    },
                    {
                        chatAnalyticsManager.trackChatOpenError()
                    }
                )
            } else if (hasChatObject) {
                currentChat = args.getParcelable("PARAM_CHAT")!!
                bindChat()
                loadChat(
                    chatName = currentChat.name,
                    {
                        currentChat = it
                        chatScreenUiBinder.updateMutableUiParts(it)
                        chatAnalyticsManager.trackChatOpenTime(
                            it.name,
                            it.type,
                            it.mutedUntil ?: 0L,
                            SystemClock.elapsedRealtime() - startTimeMillis
                        )
                    },
                    {
                        chatAnalyticsManager.trackChatOpenError()
                    }
                )
            } else {
                // The link flag only changes what happens when the fetch fails.
                val shouldOpenMenu = args.getBoolean("PARAM_CHAT_FROM_LINK", false)
                viewHolder.showLoading()
                val chatUrl: String = args["PARAM_CHAT_NAME"] as String
                chatBackendFacade.getChat(chatUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeResponseSubscribe(
                        {
                            currentChat = it
                            bindChat()
                            viewHolder.hideLoading()
                            chatScreenUiBinder.updateMutableUiParts(it)
                            chatAnalyticsManager.trackChatOpenTime(
                                it.name,
                                it.type,
                                it.mutedUntil ?: 0L,
                                SystemClock.elapsedRealtime() - startTimeMillis
                            )
                        },
                        {
                            chatAnalyticsManager.trackChatOpenError()
                            viewHolder.hideLoading()
                            // A WampException on a chat opened from a link shows the "does not
                            // exist" error and opens the main menu. Any other failure shows the
                            // error and falls back to the cache, then to waiting for a connection.
                            if (it is WampException && shouldOpenMenu) {
                                viewHolder.showError(null, R.string.messenger_open_chat_does_not_exist, true)
                                view.context.startActivity(
                                    Navigator.navigateToMenu(
                                        view.context,
                                        rootMenuItemProvider.provideRootMainMenuItem()
                                    )
                                )
                            } else {
                                viewHolder.showError(it, null, true)
                                loadChatFromCache(args["PARAM_CHAT_NAME"] as String, args)
                            }
                        }
                    )
                    .let(::addDisposable)
            }
        } else {
            // With neither argument there is nothing to show, so it asserts and leaves the screen.
            Assert.fail("No chat provided in args")
            rootNavigationController.exit()
        }
    }

    override fun detach() {
        // The isAttached guard makes a second detach a no-op, which keeps the paired calls such as
        // removeConnectionConsumer from running twice.
        if (!isAttached) {
            return
        }
        if (::currentChat.isInitialized) {
            uploadFileToChatViewModel.removeActiveChat(currentChat.name)
        }
        chatScreenUiBinder.detach()

        chatPaginationController.detach()
        if (::chatAdapter.isInitialized) {
            // The scroll position must be saved before the adapter is cleared below, because
            // saving reads the row at the first visible position.
            saveScrollPosition()
        }
        connectionDisposable?.safeDispose()
        if (::chatAdapter.isInitialized) {
            chatAdapter.clear()
        }
        chatMediaController.detach()
        if (::currentChat.isInitialized) {
            chatNotificationsHandler.removeActiveChat(currentChat.name)
            inAppInviteNotificationsController.removeActiveChat(currentChat.name)
        }
        timeInfoViewController.detach()
        lifecycle.removeObserver(lifecycleObserver)
        // Clears only the event subscriptions; super.detach at the end handles the presenter-level
        // ones.
        compositeDisposable.clear()
        if (::chatAdapter.isInitialized) {
            scrollToBottomViewController.detach()
        }
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        chatLog("Unsubscribe from updates, detach()")
        if (::currentChat.isInitialized) {
            chatBackendFacade.unsubscribeFromChatUpdates(currentChat.name)
        }
        // Resetting the flags lets a later attach of the same scoped presenter start from scratch.
        connectionLost = false
        reloadOnResume = false
        waitingForChatLoad = false

        // A fire-and-forget prune outside any disposable, so it can finish after the screen is
        // gone; onErrorComplete swallows its failures.
        if (::currentChat.isInitialized) {
            chatMessagesRepository.deleteOldMessages(currentChat.name)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }
        super.detach()
    }

    override fun createViewHolder(view: View): ChatScreenViewHolder {
        return ChatScreenViewHolder(view, appFeaturesHelper)
    }

    // region cache restore
    /**
     * Restores the chat from cache by the chat name from the arguments.
     */
    private fun loadChatFromCache(chatName: String, arguments: Bundle) {
        // The second fallback after a failed backend fetch: a cached chat is bound directly, and
        // if none is cached the arguments are used to wait for a connection.
        chatsRepository.getChatFromCache(chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    currentChat = it
                    bindChat()
                },
                {
                    restoreFromBundle(arguments)
                }
            )
            .let(::addDisposable)
    }

    /**
     * Binds the toolbar from the arguments and waits for a connection to load the chat.
     */
    private fun restoreFromBundle(arguments: Bundle) {
        // This flag gates the connection listener in subscribeConnectionForChat. Only
        // STATE_CONNECTED while the flag is set triggers a load, and
        // onPartialAttachConnectionStatus clears it, so the chat is loaded once.
        waitingForChatLoad = true
        // A missing title shows as an empty toolbar title.
        val chatTitle = arguments.getString("PARAM_CHAT_TITLE", "")
        if (arguments.getString("PARAM_CHAT_NAME") == null) {
            rootNavigationController.exit()
        }
        chatScreenUiBinder.bindToolbarFromPush(chatTitle)
        val chatName = arguments["PARAM_CHAT_NAME"] as String
        subscribeConnectionForChat(chatName)
    }

    private fun subscribeConnectionForChat(chatName: String) {
        // Only one connection waiter may exist, so the previous one is disposed before a new one
        // is stored.
        connectionDisposable.safeDispose()
        connectionDisposable = chatConnectionManager.connectionState().distinctUntilChanged()
            .filter { (it == ChatSocketClient.STATE_CONNECTED && waitingForChatLoad) }
            .subscribe {
                onPartialAttachConnectionStatus(chatName, it)
            }
    }

    private fun onPartialAttachConnectionStatus(chatName: String, connectionStatus: Int) {
        chatLog("Chat screen connectionStatus (partial attach listener): $connectionStatus")
        // Clearing the flag first makes the filter above reject later STATE_CONNECTED values, so
        // the chat loads once; errors are ignored and the toolbar built from the arguments stays.
        waitingForChatLoad = false
        loadChat(
            chatName,
            { chat ->
                currentChat = chat
                bindChat()
                chatScreenUiBinder.updateMutableUiParts(chat)
            },
            ::ignoreChatLoadError
        )
    }

    private fun loadChat(chatName: String, onUpdated: (Chat) -> Unit, onError: (Throwable) -> Unit) {
        // The shared chat fetch: it runs on io, calls back on the main thread and is added to the
        // presenter disposable so detach cancels it.
        chatBackendFacade.getChat(chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                onUpdated,
                onError
            ).let(::addDisposable)
    }
    // endregion

    // region crud (update/delete) messages
    /**
     * Resends a message that failed to send.
     */
    private fun resendErrorMessage(baseMessage: BaseChatAdapterMessage) {
        // The failed row is removed and its stored copy deleted, then the content is sent again as
        // a new local message with a new local id. An own file row without a localUri is only
        // removed and not sent again.
        chatAdapter.deleteMessage(baseMessage.id)

        if (baseMessage is ChatOwnTextMessage) {
            chatMessagesRepository.deleteMessageByLocalId(baseMessage.id)
                .subscribeOn(Schedulers.io())
                .subscribe()
            val messageText = baseMessage.text
            sendTextMessage(messageText, currentChat.name, currentChat.type)
        } else if (baseMessage is ChatOwnFileMessage) {
            if (baseMessage.localUri != null) {
                // A file row that got a server id in createFileMessageOnServer was stored under
                // that id, so the delete uses it when present.
                chatMessagesRepository.deleteMessageByLocalId(baseMessage.realFileMessageId ?: baseMessage.id)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                // Missing local dimensions become 0.
                val localMediaData = LocalMediaData(
                    Uri.parse(baseMessage.localUri),
                    baseMessage.localWidth ?: 0,
                    baseMessage.localHeight ?: 0
                )
                sendLocalMedia(localMediaData, currentChat.name, currentChat.type)
            }
        }
    }

    /**
     * Handle [ChatMessage] -> [BaseChatAdapterMessage] transformation
     */
    private fun addMessageToAdapter(message: ChatMessage, saveToDB: Boolean = true, addAsLocal: Boolean = false) {
        // With saveToDB set, an incoming message is stored in the background; the local send paths
        // pass false and handle storage themselves.
        if (saveToDB) {
            chatMessagesRepository.saveNewMessage(message, currentChat.name)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    onMessageSaved()
                }.let(::addDisposable)
        }

        // The bottom check runs before the insert, since adding a row would move the bottom; local
        // messages always scroll.
        val shouldScroll = viewHolder.isScrolledToBottom() || addAsLocal

        // Local messages are added as a single row and skip the pagination timestamp update,
        // because they do not come from the server.
        if (addAsLocal) {
            chatAdapter.addSingleMessageToBottom(
                chatMessageToAdapterConverter.convertToAdapterMessage(message, true)
            )
            if (shouldScroll) {
                viewHolder.scrollToBottom(true)
            }
            return
        }

        // Server messages move the pagination controller's latest timestamp forward, so downward
        // paging continues after them.
        chatPaginationController.updateLatestMessageTimestamp(message.timestamp)
        // Other users' messages are appended. An own message echoed back is matched by the localId
        // that sendTextMessage put in the payload and replaces that row; a missing localId is
        // passed as an empty string.
        if (!message.isOwn()) {
            chatAdapter.addMessagesToBottom(
                chatMessageToAdapterConverter.convertToAdapterMessagesList(listOf(message), !addAsLocal)
            )
            if (shouldScroll) {
                viewHolder.scrollToBottom(true)
            }
        } else {
            // if is own messages - just update by LocalId
            chatAdapter.updateLocalMessage(
                message.payload?.localId ?: "",
                chatMessageToAdapterConverter.convertToAdapterMessagesList(listOf(message), true)
            )
        }
    }

    /**
     * Applies an updated chat to the toolbar.
     */
    private fun onChatUpdated(chat: Chat) {
        // Replaces the held chat, so later sends and events use the new data, and rebinds the
        // toolbar.
        currentChat = chat
        chatScreenUiBinder.bindToolbar(chat, true)
    }

    /**
     * Deletes a message from the adapter and the local repository.
     */
    private fun onDeleteMessageClicked(baseChatAdapterMessage: BaseChatAdapterMessage) {
        // File rows that already have a server id are deleted from storage by that id, other rows
        // by their adapter id.
        chatAdapter.deleteMessage(baseChatAdapterMessage.id)
        val messageId = if (baseChatAdapterMessage is ChatOwnFileMessage) {
            baseChatAdapterMessage.realFileMessageId ?: baseChatAdapterMessage.id
        } else {
            baseChatAdapterMessage.id
        }
        chatMessagesRepository.deleteMessageByLocalId(messageId)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
    // endregion

    // region ws process chat updates
    /**
     * Handles an event from the chat updates subscription.
     */
    private fun handleChatEvent(event: ChatUpdatedEvent) {
        chatLog("On new Chat event: ${event.type}")
        // Types other than the ones below are ignored.
        when (event.type) {
            200 -> {
                // Type 200 expects a message; a null one throws NullPointerException here.
                val message = event.message!!
                // Own file messages replace their local placeholders.
                if (message.isOwn() && message.isFileMessage()) {
                    replaceLocalFileMessage(message)
                } else {
                    addMessageToAdapter(message)
                }
            }
            201, 202 -> {
                // 201 passes online as true and 202 passes false.
                updateUserOnlineStatus(event.type == 201)
            }
            203 -> {
                markChatRead(event.messageId!!)
            }
            204 -> {
                chatScreenUiBinder.freezeChat(currentChat)
            }
            205 -> {
                chatScreenUiBinder.unfreezeChat()
            }
            206 -> {
                // A null message id is ignored inside deleteMessageById.
                deleteMessageById(event.messageId)
            }
        }
    }

    private fun onChatListUpdate(event: ChatsListUpdatesEvent) {
        // Deleting the chat closes this screen and the management, members and settings screens
        // opened from it.
        if (event.isDeleteEvent) {
            chatLog("Chat deleted while in")
            rootNavigationController.removeScreensByKey(
                "ChatUserManagementFragment",
                "ChatMembersFragment",
                "ChatSettingsFragment",
                "ChatScreenFragment"
            )
        } else {
            updateMutableUiParts(event)
        }
    }

    private fun updateMutableUiParts(event: ChatsListUpdatesEvent) {
        // A null list counts as empty. If the current chat is missing, the !! throws, though
        // isRelevantChatListEvent only lets updates containing this chat through.
        val chats = event.chatList ?: emptyList()
        val chat = chats.firstOrNull { it.name == currentChat.name }!!
        currentChat = chat
        chatScreenUiBinder.updateMutableUiParts(chat)
        chatScreenUiBinder.bindToolbar(chat, true)
    }

    /**
     * Updates the last seen time of the chat user and rebinds the toolbar.
     */
    private fun updateUserOnlineStatus(online: Boolean) {
        // The user object inside currentChat is changed in place: online sets lastSeen to 0,
        // offline sets it to the current time. With no user nothing changes, but the toolbar is
        // still rebound.
        val user = currentChat.user
        if (online) {
            user?.lastSeen = 0L
        } else {
            user?.lastSeen = System.currentTimeMillis()
        }
        chatScreenUiBinder.bindToolbar(currentChat, true)
    }

    private fun isRelevantChatListEvent(event: ChatsListUpdatesEvent): Boolean {
        // && binds tighter than ||, so this reads as a delete of this chat by name, or an update
        // whose list contains this chat.
        return event.isDeleteEvent && currentChat.name == event.chatName || (
            event.isUpdate && event.containsChat(
                    currentChat.name
                )
            )
    }

    private fun Throwable.logChatEventError() {
        chatLog("error in chat event $this")
    }

    private fun Throwable.ignoreChatListError() {}
    // endregion

    // region messages start load-unload process
    /**
     * Subscribes to connection state changes.
     */
    private fun subscribeConnectionState() {
        // Started only after the first load. The new subscription is also added to the presenter
        // disposable, so detach ends it.
        connectionStateDisposable.safeDispose()
        chatConnectionManager.connectionState().distinctUntilChanged()
            .subscribe {
                onChatListConnectionStatus(it)
            }
            .also { connectionStateDisposable = it }
            .let(::addDisposable)
    }

    private fun onChatListConnectionStatus(connectionStatus: Int) {
        chatLog("ChatList connectionStatus: $connectionStatus")
        when (connectionStatus) {
            // STATE_CONNECTED refreshes the chat and resubscribes. The gap is filled only after a
            // recorded loss, and only once the adapter exists.
            ChatSocketClient.STATE_CONNECTED -> {
                loadChat(
                    currentChat.name,
                    { chat -> chatScreenUiBinder.updateMutableUiParts(chat) },
                    ::ignoreChatLoadError
                )
                subscribeToChatUpdates()
                if (connectionLost && ::chatAdapter.isInitialized) {
                    loadMessagesIfNeeded()
                }
                // Reset only after the check above, so a gap fill runs once per recorded loss.
                connectionLost = false
            }
            // STATE_DISCONNECTED and STATE_FAILED mark the connection as lost, so the next
            // STATE_CONNECTED reloads messages. Every other state only cancels the current work.
            ChatSocketClient.STATE_DISCONNECTED, ChatSocketClient.STATE_FAILED -> {
                connectionLost = true
                compositeDisposable.clear()
            }
            else -> compositeDisposable.clear()
        }
    }

    private fun ignoreChatLoadError(error: Throwable) {}

    /**
     * Subscribes to updates of the current chat and of the chat list.
     */
    private fun subscribeToChatUpdates() {
        // Clearing first means a repeat STATE_CONNECTED or resume never stacks duplicate event
        // subscriptions. Both streams go into compositeDisposable, so stops and disconnects drop
        // them.
        compositeDisposable.clear()
        chatBackendFacade.subscribeToChatUpdates(currentChat.name)
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(Consumer { handleChatEvent(it) }, Consumer { it.logChatEventError() })
            .addToDisposable(compositeDisposable)
        // Events from the chat list are filtered to this chat before they reach the main thread.
        chatListManager.subscribeToChatListUpdates()
            .filter { isRelevantChatListEvent(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(Consumer { onChatListUpdate(it) }, Consumer { it.ignoreChatListError() })
            .addToDisposable(compositeDisposable)
    }

    /**
     * Loads the first page of messages from the API.
     */
    private fun performInitialLoadFromApi(): Observable<*> =
        chatPaginationController.loadMoreUp(Long.MAX_VALUE)
            .switchMap { prependCachedMessages(it).subscribeOn(AndroidSchedulers.mainThread()) }
            .doOnNext { applyUnreadStateFromResponse(it) }

    private fun onInitialLoadResult(result: Any?) {}

    private fun onInitialLoadError(error: Throwable) {}

    // Fills the gap after a reconnect or resume. An empty adapter reloads the first API page.
    // Otherwise, with itemCount 200 and last visible 170, the gap is 30, below 50, so it pages up
    // from the earliest timestamp minus 1; with last visible 100 the gap is 100, so it pages down
    // from the latest timestamp plus 1.
    private fun loadMessagesIfNeeded() {
        if (chatAdapter.isEmpty) {
            performInitialLoadFromApi().subscribe({
                onInitialLoadResult(it)
            }, {
                onInitialLoadError(it)
            }).let(::addDisposable)
        } else {
            // The cast assumes the recycler view uses a LinearLayoutManager.
            val layoutManager = viewHolder.recyclerView.layoutManager as LinearLayoutManager
            if (chatAdapter.itemCount - layoutManager.findLastVisibleItemPosition() < 50) {
                // A null earliest timestamp is passed on as null.
                loadMoreUp(chatAdapter.earliestMessageTimestamp?.minus(1))
                    .doOnSubscribe {
                        onLoadUpStarted(it)
                    }
                    .subscribe({
                        onLoadUpResponse(it)
                    }, {
                        onLoadUpFailed(it)
                    })
                    .let(::addDisposable)
            } else {
                loadMoreDown(chatAdapter.latestMessageTimestamp + 1)
                    .doOnSubscribe {
                        onLoadDownStarted(it)
                    }
                    .subscribe({
                        onLoadDownResponse(it)
                    }, {
                        onLoadDownFailed(it)
                    })
                    .let(::addDisposable)
            }
        }
    }

    // The controller request is started on io; the resulting page is prepended on the main thread
    // without scrolling.
    private fun loadMoreUp(timeStamp: Long?): Observable<ChatMessagesResponse> =
        chatPaginationController.loadMoreUp(timeStamp)
            .switchMap { upData -> loadUpAfterUpdate(upData) }
            .subscribeOn(Schedulers.io())

    private fun loadUpAfterUpdate(upData: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = createPagedPrependObservable(upData).subscribeOn(AndroidSchedulers.mainThread())

    private fun onLoadUpStarted(disposable: Disposable) {
        // Starting an upward load enables downward paging again; onLoadDownStarted does the
        // reverse for upward paging.
        chatPaginationController.canLoadMoreDown = true
    }

    private fun onLoadUpResponse(response: ChatMessagesResponse) {}

    private fun onLoadUpFailed(error: Throwable) {}

    private fun loadMoreDown(timeStamp: Long?): Observable<ChatMessagesResponse> =
        chatPaginationController.loadMoreDown(timeStamp)
            .switchMap { upData -> loadUpdatedMessages(upData) }
            .subscribeOn(Schedulers.io())

    private fun loadUpdatedMessages(upData: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = createAppendObservable(upData).subscribeOn(AndroidSchedulers.mainThread())

    private fun onLoadDownStarted(disposable: Disposable) {
        chatPaginationController.canLoadMoreUp = true
    }

    private fun onLoadDownResponse(response: ChatMessagesResponse) {}

    private fun onLoadDownFailed(error: Throwable) {}

    private fun loadInitialMessages(): Observable<*> {
        // A saved scroll position doubles the page size, so 300 cached and network messages are
        // requested instead of 150.
        val limit = if (hasSavedPosition()) {
            300
        } else {
            150
        }
        // The cached page is shown first, then the network page of the same size is merged over
        // it; loadOlderMessages carries the rest of the chain.
        return chatPaginationController.loadUpFromCache(Long.MAX_VALUE, limit)
            .switchMap { emitCachedMessages(it) }
            .switchMap { cachedResponse -> loadOlderMessages(limit, cachedResponse) }
    }

    // A non-empty cached page is shown right away after interrupted uploads are marked, so they
    // render with the error status; an empty page passes through unchanged.
    private fun emitCachedMessages(cachedResponse: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = if (cachedResponse.messages.isNotEmpty()) {
        markInterruptedUploadsAsError(cachedResponse.messages)
        prependRestoredMessages(cachedResponse).subscribeOn(AndroidSchedulers.mainThread())
    } else {
        Observable.just(cachedResponse)
    }

    // Requests a network page from the top, swaps it in for the cached rows, fills messages below,
    // then places the unread separator, all started on io.
    private fun loadOlderMessages(limit: Int, cachedResponse: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = chatPaginationController.loadMoreUp(Long.MAX_VALUE, limit)
        .switchMap { netResponse -> mergeWithNetResponse(cachedResponse, netResponse) }
        .switchMap { response -> loadDownAfter(response) }
        .doOnNext { applyUnreadPosition(it) }
        .subscribeOn(Schedulers.io())

    // With nothing cached, the network page is prepended like on the API-only path; otherwise the
    // cached rows are replaced in place.
    private fun mergeWithNetResponse(cachedResponse: ChatMessagesResponse, netResponse: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = (if (cachedResponse.messages.isEmpty()) {
        prependCachedMessages(netResponse)
    } else {
        mergeCachedAndNet(cachedResponse, netResponse)
    }).subscribeOn(AndroidSchedulers.mainThread())

    // Paging down starts one past the network page's down value; a null value is passed on as
    // null.
    private fun loadDownAfter(netResponse: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = loadMoreDown(netResponse.down?.plus(1))
        .switchMap { downResp -> fillDownMessages(netResponse, downResp) }

    // A network page with fewer than 50 messages triggers one more upward page, which the paged
    // prepend already adds to the adapter. map ignores its value and emits the network page merged
    // with the downward page.
    private fun fillDownMessages(netResponse: ChatMessagesResponse, downResp: ChatMessagesResponse): ObservableSource<ChatMessagesResponse> = if (netResponse.messages.size < 50) {
        loadMoreUp(netResponse.up?.minus(1))
            .map { appendDown(netResponse, downResp) }
    } else {
        Observable.just(appendDown(netResponse, downResp))
    }

    private fun applyUnreadPosition(response: ChatMessagesResponse) {
        val unreadsCount = currentChat.unreadsCount
        // The message at index unreadsCount minus one is treated as the last unread: 3 unreads
        // gives index 2, while 0 unreads or a short list gives null.
        val lastUnreadMessageId = response.messages.getOrNull(unreadsCount - 1)?.id
        applyUnreadState(unreadsCount, lastUnreadMessageId)
    }

    private fun applyUnreadStateFromResponse(response: ChatMessagesResponse) {
        // The same separator calculation as applyUnreadPosition, used on the API-only path.
        val unreadsCount = currentChat.unreadsCount
        val lastUnreadMessageId = response.messages.getOrNull(currentChat.unreadsCount - 1)?.id
        applyUnreadState(unreadsCount, lastUnreadMessageId)
    }

    private fun applyUnreadState(unreadsCount: Int, lastUnreadMessageId: String?) {
        // The separator is shown only for 1 to 149 unreads, and it scrolls to unreadsCount minus
        // one unless a saved position is being restored; 0 or 150 and above hide it. The saved
        // position is cleared either way, so it applies to a single load.
        if (unreadsCount > 0 && unreadsCount < 150) {
            chatAdapter.setUnreadSeparatorMessageId(lastUnreadMessageId)
            if (!hasSavedPosition()) {
                viewHolder.scrollToPosition(unreadsCount - 1)
            }
            setUnreadSeparatorVisible(true)
        } else {
            chatAdapter.showUnreadsSeparator = false
        }
        clearSavedPosition()
    }

    /**
     * Own file messages left in status 3 without an active upload get status 2.
     */
    private fun markInterruptedUploadsAsError(chatMessages: List<ChatMessage>) {
        // Active uploads are read once before the loop. Statuses are changed on the message
        // objects before they are converted for the adapter.
        val activeUploads = chatMediaController.getActiveUploads()
        for (message in chatMessages) {
            if (message.isOwn() && message.isFileMessage() && message.status == 3 &&
                !activeUploads.contains(message.id)
            ) {
                message.status = 2
            }
        }
    }

    private fun onLoadUpResult(response: ChatMessagesResponse) {}

    private fun onLoadUpError(error: Throwable) {}

    private fun onLoadDownResult(response: ChatMessagesResponse) {}

    private fun onLoadDownError(error: Throwable) {}

    private fun mergeCachedAndNet(cachedResponse: ChatMessagesResponse, netResponse: ChatMessagesResponse): Observable<ChatMessagesResponse> = Observable.fromCallable { replaceCachedMessages(cachedResponse, netResponse) }

    // The cached rows are found by the ids of their first and last messages and replaced with the
    // network page. The network response is returned so its up and down bounds drive the next
    // steps.
    private fun replaceCachedMessages(cachedResponse: ChatMessagesResponse, netResponse: ChatMessagesResponse): ChatMessagesResponse {
        if (cachedResponse.messages.isEmpty()) {
            // mergeWithNetResponse sends an empty cache to the other branch, so only a direct call
            // reaches this assert.
            Assert.fail("cachedResponse shouldn't be empty here")
        } else {
            val firstMessageId = cachedResponse.messages.first().id
            val lastMessageId = cachedResponse.messages.last().id
            val newMessages = chatMessageToAdapterConverter.convertToAdapterMessagesList(
                netResponse.messages,
                true
            )
            chatAdapter.replaceFirstMessages(firstMessageId, lastMessageId, newMessages)
        }
        chatPaginationController.canLoadMoreDown = netResponse.hasMoreDown()
        return netResponse
    }

    private fun prependCachedMessages(messagesResponse: ChatMessagesResponse): Observable<ChatMessagesResponse> =
        createPrependObservable(messagesResponse)

    // Prepends and always jumps to the top. It also sets canLoadMoreDown, as the append and merge
    // paths do.
    private fun prependMessages(messagesResponse: ChatMessagesResponse): ChatMessagesResponse {
        chatAdapter.addMessagesToTop(
            chatMessageToAdapterConverter.convertToAdapterMessagesList(
                messagesResponse.messages,
                true
            )
        )
        viewHolder.scrollToPosition(0)
        chatPaginationController.canLoadMoreDown = messagesResponse.hasMoreDown()
        return messagesResponse
    }

    // fromCallable does the prepend when subscribed, and its callers subscribe it on the main
    // thread because it touches the adapter and the view.
    private fun createPrependObservable(messagesResponse: ChatMessagesResponse): Observable<ChatMessagesResponse> =
        Observable.fromCallable { prependMessages(messagesResponse) }

    // The create-based wrappers run their emit method on subscription and end after a single item.
    private fun prependRestoredMessages(messagesResponse: ChatMessagesResponse): Observable<ChatMessagesResponse> =
        Observable.create { emitPrependedMessages(messagesResponse, it) }

    private fun createAppendObservable(messagesResponse: ChatMessagesResponse): Observable<ChatMessagesResponse> =
        Observable.create { emitAppendedMessages(messagesResponse, it) }

    private fun createPagedPrependObservable(
        messagesResponse: ChatMessagesResponse,
        initialLoad: Boolean = false
    ): Observable<ChatMessagesResponse> = Observable.create { emitPagedPrependedMessages(messagesResponse, it) }

    // Reconnect handling starts only here, so gap fills and event subscriptions cannot run before
    // the first load has finished or failed.
    private fun onInitialLoadComplete() {
        subscribeConnectionState()
    }
    // endregion

    private fun onMessageSaved() {}

    private fun onOwnMessageSaved() {}

    private fun onChatSaved() {}

    private fun setUnreadSeparatorVisible(visible: Boolean) {
        // The flag alone does not redraw, so the adapter is asked to update the separator right
        // after it.
        chatAdapter.showUnreadsSeparator = visible
        chatAdapter.updateUnreadSeparator()
    }

    /**
     * Handle click on attached image/video in chat.
     */
    private fun openMediaMessage(message: BaseChatAdapterMessage) {
        // Only the first attached file is opened. Own messages also pass their localUri, so media
        // that has not finished uploading can be shown from the device.
        setUnreadSeparatorVisible(false)
        if (message is ChatOwnFileMessage) {
            chatMediaController.openViewMediaScreen(
                message.files.firstOrNull()?.url,
                message.files.firstOrNull()?.type,
                message.localUri
            )
        } else if (message is ChatOtherFileMessage) {
            chatMediaController.openViewMediaScreen(
                message.files.firstOrNull()?.url,
                message.files.firstOrNull()?.type
            )
        }
    }

    // region MEDIA upload
    /**
     * Adds a local file message and creates it on the server before uploading.
     */
    private fun sendLocalMedia(localMediaData: LocalMediaData, currentChatName: String, currentChatType: Int) {
        // The local row is shown and scrolled to at once without being stored. The server then
        // returns a message id, a copy under that id is stored, and the upload starts; any failure
        // in that chain marks the local row as failed.
        if (chatAdapter.showUnreadsSeparator) {
            setUnreadSeparatorVisible(false)
        }
        val localMessage = LocalMessageCreator.createLocalMessage(
            currentChatName,
            null,
            MessageType.FILE,
            localMediaData.uri.toString(),
            localMediaData.height,
            localMediaData.width
        )
        addMessageToAdapter(
            localMessage.toApiModel(),
            false,
            true
        )
        // The start time is handed to the upload so its duration can be measured.
        val startTimeMillis = SystemClock.elapsedRealtime()
        chatBackendFacade.createEmptyFileMessage(currentChatName)
            .subscribeOn(Schedulers.io())
            .switchMap {
                createFileMessageOnServer(localMessage, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                Consumer<ChatMessageEntity> {
                    onLocalMediaSaved(localMediaData, currentChatName, currentChatType, startTimeMillis, it)
                },
                Consumer<Throwable> {
                    onLocalMediaSendError(localMessage, it)
                }
            )
            .let(::addDisposable)
    }

    private fun createFileMessageOnServer(localMessage: ChatMessageEntity, msgId: String): Observable<ChatMessageEntity> {
        // The adapter row learns the server id here, so later replacement and delete events find
        // it. The copy is emitted only after it has been stored.
        val serverMessage = localMessage.copy(msgId, msgId)
        chatAdapter.updateFileMessageRealId(localMessage.localMessageId, msgId)
        return chatMessagesRepository.saveNewMessageOrReplace(serverMessage).andThen(
            Observable.just(serverMessage)
        )
    }

    private fun onLocalMediaSaved(
        localMediaData: LocalMediaData,
        currentChatName: String,
        currentChatType: Int,
        startTimeMillis: Long,
        localMessageEntity: ChatMessageEntity
    ) {
        // The media's location and the timing start are handed to the upload controller together
        // with the stored message's local id.
        startFileUpload(localMessageEntity.localMessageId, localMediaData.uri, currentChatName, currentChatType, startTimeMillis)
    }

    private fun onLocalMediaSendError(localMessageEntity: ChatMessageEntity, error: Throwable) {
        // Besides flagging the row, status 2 is stored, so a later restore from the cache shows
        // the message as failed; sendTextMessage uses the same path.
        chatAdapter.setErrorStatus(localMessageEntity.localMessageId)
        localMessageEntity.status = 2
        chatMessagesRepository.saveNewMessageOrReplace(localMessageEntity)
            .subscribeOn(Schedulers.io())
            .subscribe()
        viewHolder.showError(error)
    }

    private fun startFileUpload(
        localMessageId: String,
        localUri: Uri,
        currentChatName: String,
        currentChatType: Int,
        startTimeMillis: Long
    ) {
        // Upload states emitted here are ignored, because progress arrives through
        // observeActiveUploads; an error marks the message as failed.
        chatMediaController.startUploading(
            localMessageId,
            currentChatName,
            currentChatType,
            localUri,
            startTimeMillis
        )
            .subscribe(
                ::onUploadStateEmpty,
                { onUploadError(localMessageId, it) }
            )
            .let(::addDisposable)
    }

    private fun onUploadStateEmpty(uploadState: UploadState) {}

    private fun onUploadError(localMessageId: String, thrBase: Throwable) {
        markUploadError(localMessageId)
    }

    private fun onUploadProgress(uploadState: UploadState) {
        chatLog("Upload in progress $uploadState")
        // Only status 2 is handled: the error shows the upload's description or a general message,
        // and the row is marked failed.
        if (uploadState.status == 2) {
            viewHolder.showError(
                uploadState.errorDescription
                    ?: viewHolder.context.getString(R.string.error_webapps_general)
            )
            markUploadError(uploadState.messageId)
        }
    }

    /**
     * Marks a file message as failed to upload.
     */
    private fun markUploadError(localId: String) {
        // Stores status 2, updates the file row and records the failure in analytics.
        chatLog("UPLOAD ERROR $localId")
        chatMessagesRepository.updateMessageStatus(localId, 2)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .let(::addDisposable)
        chatAdapter.setErrorStatusForFileMessage(localId)
        chatAnalyticsManager.trackChatMediaUploadError()
    }

    // Uploads belonging to other chats share the controller stream and are filtered out by name.
    private fun isChatUpload(uploadState: UploadState) = uploadState.chatName == currentChat.name

    private fun observeActiveUploads() {
        // Progress is delivered on the main thread, because the error handling touches the view
        // and the adapter.
        chatMediaController.getActiveUploadsObservable()
            .filter(::isChatUpload)
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                Consumer<UploadState> { onUploadProgress(it) }
            )
            .let(::addDisposable)
    }
    // endregion

    // region user blocked list process
    private fun onBlockedUsersUpdated(blockedUsers: Resource<List<String>>) {
        // Every change to the blocked list clears the adapter and reloads it from scratch. In a
        // direct chat whose partner is on the list, the unblock view is shown and no messages
        // load; other chats always reload.
        chatAdapter.updateUserBlockedList(blockedUsers.data ?: emptyList())
        chatAdapter.clear()
        // For direct chats check if current user is blocked.
        if (currentChat.isDirect()) {
            val isUserBlocked = (blockedUsers.data ?: emptyList()).contains(currentChat.user?.id)
            if (isUserBlocked) {
                chatScreenUiBinder.setUserBlocked(true)
                viewHolder.showUnblockView()
            } else {
                chatScreenUiBinder.setUserBlocked(false)
                viewHolder.showMessageView()
                performInitialLoad()
            }
        } else {
            // For non-direct chats;
            performInitialLoad()
        }
    }

    private fun onUserUnblocked(restResponse: RestResponse<Void>) {
        // Refreshing the blocked list sends a new value through usersRx, which leads back to
        // onBlockedUsersUpdated and a fresh load.
        blockedUsersProvider.updateData()
        viewHolder.showMessageView()
    }

    // Requires currentChat.user; the !! throws NullPointerException when the chat has no user.
    private fun unblockUser(): Observable<RestResponse<Void>> =
        GarlaVelRestRequestRx.Users.unblockProfileRx(currentChat.user!!.id)
            .subscribeOn(Schedulers.io())
    // endregion

    private fun openUserProfile(userId: String) {
        messengerNavigator.openProfile(userId)
    }

    // region scroll cache
    private fun saveScrollPosition() {
        // Stores the message id of the first visible row, or null when no row is there, so the
        // next attach can restore it.
        chatScreenViewModel.savedMessageId = chatAdapter.getItemAtPosition(viewHolder.firstVisibleItemPosition)?.id
    }

    private fun hasSavedPosition(): Boolean {
        return chatScreenViewModel.savedMessageId != null
    }

    // A missing saved id and an id no longer in the adapter (-1) both give position 0.
    private fun findSavedPosition(): Int {
        val position = if (chatScreenViewModel.savedMessageId != null) {
            chatAdapter.findPositionByMessageId(chatScreenViewModel.savedMessageId!!)
        } else 0
        return if (position == -1) 0 else position
    }

    private fun clearSavedPosition() {
        // Resetting the view model is what makes hasSavedPosition false again.
        chatScreenViewModel.reset()
    }
    // endregion

    private fun hasSameBlockedData(t1: Resource<*>, t2: Resource<*>) =
        t1.data?.equals(t2.data) ?: false

    private fun markChatRead(messageId: String) {
        // The adapter is asked to mark all messages as read; the message id argument is not used.
        chatAdapter.markAllAsRead()
    }

    private fun replaceLocalFileMessage(message: ChatMessage) {
        // The adapter returns the id of the local upload row it removed, if any. Its stored copy
        // is then deleted before the server message is saved, and the message is appended with an
        // unconditional scroll.
        val oldMessageId = chatAdapter.removeLocalFileMessage(message.id)
        if (oldMessageId != null) {
            chatMessagesRepository.deleteMessageByLocalId(oldMessageId)
                .andThen(chatMessagesRepository.saveNewMessage(message, currentChat.name))
                .subscribeOn(Schedulers.io())
                .subscribe {
                    onOwnMessageSaved()
                }
                .let(::addDisposable)
        }

        chatAdapter.addSingleMessageToBottom(
            chatMessageToAdapterConverter.convertToAdapterMessage(message, true)
        )

        viewHolder.scrollToBottom(true)
    }

    private fun deleteMessageById(messageId: String?) {
        // A null id ends the call before the adapter or storage is touched.
        messageId ?: return
        chatAdapter.deleteMessage(messageId)
        chatMessagesRepository.deleteMessageByIds(listOf(messageId))
            .subscribeOn(Schedulers.io())
            .subscribe()
            .let(::addDisposable)
    }

    // The local message is stored and shown at once. Its localId goes into the payload, so the
    // server echo handled in addMessageToAdapter replaces this row. On success the row gets status
    // 0 and send time is tracked; failures go through the media error path.
    private fun sendTextMessage(text: String, chatName: String, chatType: Int) {
        if (chatAdapter.showUnreadsSeparator) {
            setUnreadSeparatorVisible(false)
        }
        // Type 1 is used here and in the send call below; text is set and the file fields are
        // null.
        val localMessage = LocalMessageCreator.createLocalMessage(chatName, text, 1, null, null, null)
        chatMessagesRepository.saveNewMessageOrReplace(localMessage)
            .subscribeOn(Schedulers.io())
            .subscribe {
                onChatSaved()
            }.let(::addDisposable)
        addMessageToAdapter(
            localMessage.toApiModel(),
            false,
            true
        )

        val startTimeMillis = SystemClock.elapsedRealtime()
        chatBackendFacade.sendMessageToChat(
            chatName,
            1,
            text,
            mapOf("localId" to localMessage.localMessageId)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    chatAnalyticsManager.trackChatMessageSendTime(
                        chatName,
                        chatType,
                        "text",
                        SystemClock.elapsedRealtime() - startTimeMillis
                    )
                    chatAnalyticsManager.trackTextMessageSent(chatName, chatType)
                    chatAdapter.updateMessageStatus(localMessage.localMessageId, 0)
                },
                {
                    // A failed text send sets the row's error status, stores status 2 and shows
                    // the error, just like a failed media send.
                    onLocalMediaSendError(localMessage, it)
                }
            )
    }
}
