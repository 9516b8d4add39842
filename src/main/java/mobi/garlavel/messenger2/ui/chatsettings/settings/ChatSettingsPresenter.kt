/*
 * Presents the settings screen for one chat, read from the attach arguments, and hands mute, block
 * and freeze actions to their own controllers. On attach it binds the header once and then the
 * type-specific body (direct, group or open). For non-direct chats it listens for chat list
 * updates and re-runs the type binding with the refreshed chat. Because that binding can run many
 * times, click streams are subscribed through a set of keys so each is wired once per attach;
 * detach clears the keys. attach must run first, since every handler reads the lateinit current
 * chat.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.bundle.BundleBuilder

import com.jakewharton.rxbinding3.appcompat.itemClicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger.ui.utils.UrlUtils
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.models.isOnline
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.common.extensions.context
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.CoverViewerFragment
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.copyText

class ChatSettingsPresenter @Inject constructor(
    private val messengerNavigator: NewMessengerNavigator,
    private val chatBackendFacade: ChatBackendFacade,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val chatNotificationsHandler: ChatNotificationsHandler,
    private val rootNavigationController: RootNavigationController,
    private val muteController: ChatSettingsMuteController,
    private val freezeController: ChatSettingsFreezeController,
    private val blockController: ChatSettingsBlockController,
    private val chatListManager: ChatListManager,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val chatsRepository: ChatsRepository,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val regionManager: RegionManager
) : DefaultViewPresenter<ChatSettingsViewHolder>() {

    /**
     * Set in attach and replaced in onChatsListUpdated; any handler reading it before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentChat: Chat

    /**
     * Keys of click streams already subscribed in this attach. The type binding reruns on each
     * chat update, so without this guard every update would add another subscription and one tap
     * would fire the action several times.
     */
    private val boundClickStreams = mutableSetOf<String>()

    override fun attach(view: View, arguments: Bundle) {
        super.attach(view, arguments)
        // The !! throws if the arguments carry no chat under this key, so the screen must be
        // opened with one.
        currentChat = arguments.getParcelable("PARAM_CHAT")!!
        // Paired with forceDisablePushesForChat in detach; updates only swap in a chat found by
        // the same name, so both calls use the same name.
        chatNotificationsHandler.forceEnablePushesForChat(currentChat.name)
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
        // Controllers get the view holder before bindChatByType, because bindDirectChat calls
        // blockController.initBlockData.
        muteController.attach(viewHolder)
        blockController.attach(viewHolder)
        freezeController.attach(viewHolder)
        bindHeader(currentChat)
        bindChatByType(currentChat)
        addDisposable(viewHolder.menuButton().subscribe { onMenuButtonClicked() })
        addDisposable(viewHolder.notificationSwitchClicks().subscribe { onMuteClicked() })
        addDisposable(viewHolder.chatCoverClicks().subscribe { onCoverClicked() })

        // Direct chats skip list updates, so their body is bound once per attach. The stream is
        // filtered to update events naming this chat, subscribed on io and observed on the main
        // thread, so rebinding touches views on the UI thread.
        if (!currentChat.isDirect()) {
            val disposableChatsList = chatListManager.subscribeToChatListUpdates()
                .filter(::isUpdateForChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(::onChatsUpdated)
            addDisposable(disposableChatsList)
        }
        addDisposable(
            viewHolder.backClicks()
                .subscribe { onBackClicked() }
        )
    }

    override fun detach() {
        muteController.detach()
        blockController.detach()
        freezeController.detach()
        // Clearing the keys lets a later attach subscribe the click streams again.
        boundClickStreams.clear()
        chatNotificationsHandler.forceDisablePushesForChat(currentChat.name)
        connectionStatusPresenter.detach()
        super.detach()
    }

    override fun createViewHolder(view: View): ChatSettingsViewHolder =
        ChatSettingsViewHolder(view)

    private fun onCoverClicked() {
        openCoverViewer()
    }

    private fun isUpdateForChat(event: ChatsListUpdatesEvent): Boolean =
        event.isUpdate && event.containsChat(currentChat.name)

    private fun onChatsUpdated(event: ChatsListUpdatesEvent) {
        onChatsListUpdated(event)
    }

    private fun onMenuButtonClicked() {
        onMenuButtonAction()
    }

    private fun onMuteClicked() {
        muteController.muteOrUnmuteChat(currentChat)
    }

    private fun onFreezeClick() {
        freezeController.freezeOrUnfreeze(currentChat)
    }

    private fun onBackClicked() {
        rootNavigationController.removeScreensByKey("ChatSettingsFragment")
    }


    // region binding view
    private fun bindChatByType(chat: Chat) {
        // A type matching none of the three branches binds nothing and leaves the body as laid
        // out.
        when (chat.type) {
            ChatType.DIRECT.type -> bindDirectChat(chat)
            ChatType.GROUP.type -> bindGroupChat(chat)
            ChatType.OPEN.type -> bindOpenChat(chat)
        }
    }

    private fun bindDirectChat(chat: Chat) {
        // Direct chats have no member list and no leave action.
        ViewUtils.setViewsVisibility(false, viewHolder.viewMembers, viewHolder.tvLeaveGroup)
        // A chat without a user shows no verified badge.
        bindVerified(chat.user?.isVerified ?: false)

        // A title color that ColorUtils cannot parse gives null and falls back to white.
        val chatNameColor = ColorUtils.parseColor(chat.titleColor) ?: Color.WHITE
        viewHolder.tvChatName.setTextColor(chatNameColor)
        addDisposable(viewHolder.viewProfileClicks().subscribe { openUserProfile(chat) })

        // When the user is absent or offline, the last-seen time is formatted, with 0 used if
        // there is no user. currentChat is the same object as chat here, since updates assign it
        // before rebinding.
        val date = if (chat.user.isOnline()) {
            viewHolder.context.resources.getString(R.string.messenger_user_online_status)
        } else {
            GarlaVelUtils.messengerToolbarDateString(currentChat.user?.lastSeen ?: 0L, viewHolder.context)
        }
        viewHolder.bindDescription(date)
        // With no user the block data is initialised with an empty id.
        blockController.initBlockData(currentChat.user?.id.orEmpty())
    }

    private fun bindGroupChat(chat: Chat) {
        ViewUtils.setViewsVisibility(false, viewHolder.tvChatSettingsDescription, viewHolder.tvViewProfile)
        // join states 0 and 1: the current user is not a member of the chat
        if (chat.joinState == 0 || chat.joinState == 1) {
            // A non-member sees the members count but gets no leave action or edit menu.
            viewHolder.setGroupChatNoJoinedUiVisibility()
            bindMembers(chat)
        } else {
            bindMembers(chat)
            subscribeLeaveChat(chat)
            updateMenuVisibility()
        }
    }

    private fun subscribeLeaveChat(chat: Chat) {
        // Admins get no leave label; everyone else can leave.
        ViewUtils.setViewVisibility(viewHolder.tvLeaveGroup, !chat.isCurrentUserAdmin())
        // Tap, then dialog, then a confirmed answer only, then the backend leave request on io,
        // then the result on the main thread. switchMap drops an unfinished dialog or request when
        // a newer tap arrives. Errors go to showError and skip the local cleanup.
        addClickDisposableOnce("leaveChat") {
            viewHolder.leaveChatClicks()
                .switchMap { createLeaveDialogRequest() }
                .filter(::isConfirmed)
                .switchMap { leaveChatRequest() }
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe(
                    {
                        // Local deletion runs in the background and its result is not awaited
                        // before navigation.
                        chatsRepository.deleteChat(currentChat.name).subscribeOn(Schedulers.io()).exSubscribe()
                        chatAnalyticsManager.trackUserLeftChat(currentChat.name, currentChat.type)
                        chatUpdatesProvider.notifyChatDeleted(currentChat.name)
                        // Leaves this screen and the one beneath it.
                        rootNavigationController.exitTimes(2)
                    },
                    ::showError
                )
        }
    }

    /**
     * Set.add returns false for a key already present, so the lambda is never called and no second
     * stream is built. Example: the first bind of "members" adds the key and subscribes; after an
     * update the second bind finds it and skips.
     */
    private fun addClickDisposableOnce(key: String, subscribe: () -> Disposable) {
        if (boundClickStreams.add(key)) addDisposable(subscribe())
    }

    private fun createLeaveDialogRequest() = chatDialogsCreator.createLeaveDialog()

    /**
     * Identity predicate, so the filter passes only a true dialog result.
     */
    private fun isConfirmed(isConfirmed: Boolean) = isConfirmed

    /**
     * The local copy is deleted only in the success handling of the response.
     */
    private fun leaveChatRequest() = chatBackendFacade
        .leaveChat(currentChat.name)
        .subscribeOn(Schedulers.io())

    private fun bindMembers(chat: Chat) {
        viewHolder.apply {
            // The format string is chosen from the configured member limit and then filled with
            // the chat's total members count.
            val membersCountFormat = ChatUtils.provideMembersFormatString(appFeaturesHelper.newChats.maxMembers)
            bindMembers(membersCountFormat.format(chat.totalMembersCount))
            addClickDisposableOnce("members") { membersClicks().subscribe { openMembers() } }
        }
    }

    private fun openMembers() {
        rootNavigationController.addScreen(
            "ChatMembersFragment", BundleBuilder().set("PARAM_CHAT", currentChat).bundle,
            true
        )
    }

    /**
     * The link and description are shown in every join state. The when picks the first match, so a
     * user who is both admin and operator gets the admin layout.
     */
    private fun bindOpenChat(chat: Chat) {
        bindChatLink(chat)
        viewHolder.bindDescription(chat.description.orEmpty())
        when {
            chat.joinState == 0 || chat.joinState == 1 -> bindOpenChatNoJoined()
            chat.isCurrentUserAdmin() -> bindOpenChatAdmin()
            chat.isCurrentUserOperator() -> bindOpenChatOperator()
            else -> bindOpenChatDefault()
        }
    }

    private fun bindOpenChatOperator() {
        // Operators see the operators count and leave action, but their members count is not bound
        // here.
        viewHolder.setOpenChatOpUiVisibility()
        bindOperatorsCount()
        subscribeLeaveChat(currentChat)
    }

    private fun bindOpenChatDefault() {
        viewHolder.setOpenChatDefaultUiVisibility()
        subscribeLeaveChat(currentChat)
        bindMembers(currentChat)
    }

    private fun bindOpenChatAdmin() {
        // Admins get the edit menu, the freeze switch, members and operators, and no leave action.
        updateMenuVisibility()
        viewHolder.setOpenChatAdminUiVisibility()
        bindFreezeControls(currentChat)
        bindMembers(currentChat)
        bindOperatorsCount()
    }

    private fun bindOpenChatNoJoined() {
        viewHolder.setOpenChatNoJoinedUiVisibility()
    }

    private fun bindVerified(isVerified: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.ivVerifiedUser, isVerified)
    }

    private fun bindChatLink(chat: Chat) {
        viewHolder.apply {
            // The region code may be null when no region is current; the permalink is built with
            // it anyway.
            setChatLink(ChatUtils.providePermalink(chat.name, regionManager.currentRegion?.regionCode))
            addClickDisposableOnce("chatLink") { chatLinkClicks().subscribe { copyChatLink(chat) } }
        }
    }

    private fun bindFreezeControls(chat: Chat) {
        // The switch state is refreshed on every rebind, while its click stream is subscribed only
        // once.
        viewHolder.bindFreezeSwitch(chat.isFrozen)
        addClickDisposableOnce("freeze") {
            viewHolder.notificationFreezeClicks().subscribe {
                onFreezeClick()
            }
        }
    }

    private fun bindOperatorsCount() {
        viewHolder.apply {
            bindOperatorsCount(currentChat.operatorsCount)
            addClickDisposableOnce("operators") { chatOperatorsClicks().subscribe { openOperators() } }
        }
    }

    private fun openOperators() {
        rootNavigationController.addScreen(
            "ChatOperatorsFragment", BundleBuilder().set("PARAM_CHAT", currentChat).bundle,
            true
        )
    }

    private fun onChatsListUpdated(event: ChatsListUpdatesEvent) {
        // A null list counts as empty. If the current chat is absent, the method returns and keeps
        // the old chat and UI.
        val actualChat = (event.chatList ?: emptyList())
            .find { it.name == currentChat.name }
            ?: return
        // Assigned before rebinding, because the bind helpers and click handlers read currentChat
        // rather than their argument.
        currentChat = actualChat
        bindChatByType(actualChat)
    }

    private fun openUserProfile(chat: Chat) {
        // Does nothing for a chat without a user.
        chat.user?.let { messengerNavigator.openProfile(it.id) }
    }

    private fun openCoverViewer() {
        val cover = currentChat.cover
        val title = currentChat.title
        rootNavigationController.addScreen(
            "CoverViewerFragment",
            CoverViewerFragment.provideArgumentsBundle(cover, title, currentChat.type)
            , true
        )
    }

    private fun showBlockMenu() {
        // A new popup is built on each menu press, and its single item's click stream is added to
        // the presenter's disposables.
        with(PopupMenu(viewHolder.context, viewHolder.menuSettings, Gravity.TOP or Gravity.END)) {
            menu.add(0, 0, 0, blockController.blockMenuItemResId)
            addDisposable(
                itemClicks()
                    .switchMap { blockRequest(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeResponseSubscribe(
                        {
                            // After a successful change the controller refreshes first, so
                            // userBlockedByMe reflects the new state; if now blocked, both this
                            // screen and the chat screen are removed.
                            blockController.onUserBlockStatusChanged()
                            if (blockController.userBlockedByMe) {
                                rootNavigationController.removeScreensByKey(
                                    "ChatSettingsFragment",
                                    "ChatScreenFragment"
                                )
                            }
                        },
                        ::showError
                    )
            )
            show()
        }
    }

    private fun showError(exception: Throwable) {
        chatLog(exception)
        // Connection failures get the network message; any other error gets the general one.
        // Errors are logged first.
        val messageId = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(
            viewHolder.view,
            viewHolder.view.resources
                .getString(messageId)
        )
    }

    private fun showEditMenu() {
        with(PopupMenu(viewHolder.context, viewHolder.menuSettings, Gravity.TOP or Gravity.END)) {
            menu.add(0, 0, 0, R.string.messenger_open_chat_settings_edit)
            // The popup has one item, so any click opens the edit screen for the current chat.
            addDisposable(itemClicks().exSubscribe(::openEditGroup))
            show()
        }
    }

    private fun openEditGroup(item: MenuItem) {
        rootNavigationController.addScreen(
            "CreateGroupChatFragment",
            BundleBuilder().set("PARAM_CHAT", currentChat).bundle,
            true
        )
    }

    /**
     * The menu item is ignored. The !! assumes a user, which holds when this is reached through
     * showBlockMenu for a direct chat.
     */
    private fun blockRequest(menuItem: MenuItem) = blockController.blockOrUnblockUser(currentChat.user!!.id)

    private fun onMenuButtonAction() {
        // Direct chats get the block menu; group and open chats share the edit menu; other types
        // get nothing.
        when (currentChat.type) {
            ChatType.DIRECT.type -> showBlockMenu()
            ChatType.GROUP.type -> showEditMenu()
            ChatType.OPEN.type -> showEditMenu()
        }
    }

    private fun copyChatLink(chat: Chat) {
        // Copies the same permalink that bindChatLink shows, with the https scheme added, and then
        // confirms with a toast.
        copyText(
            viewHolder.context,
            viewHolder.context.getString(R.string.messenger_openchannel_link_label),
            UrlUtils.appendHttpsScheme(ChatUtils.providePermalink(chat.name, regionManager.currentRegion?.regionCode))
        )
        NoteController.toasts().showNotification(viewHolder.context, R.string.messenger_copy_link_toast)
    }

    private fun bindHeader(chat: Chat) {
        // Called only from attach, so title, avatar and mute switch are not refreshed by chat list
        // updates.
        viewHolder.apply {
            loadAvatar(chat)
            bindChatTitle(chat.title)
            bindNotificationsSwitch(chat.isMuted())
        }
    }

    private fun updateMenuVisibility() {
        ViewUtils.setViewsVisibility(canEditChat(), viewHolder.menuSettings)
    }

    private fun canEditChat(): Boolean {
        // True only for a group or open chat whose current user is admin; direct chats never show
        // the edit menu through this check.
        return if (currentChat.type == ChatType.GROUP.type || currentChat.type == ChatType.OPEN.type)
            currentChat.isCurrentUserAdmin()
        else
            false
    }
    // endregion
}
