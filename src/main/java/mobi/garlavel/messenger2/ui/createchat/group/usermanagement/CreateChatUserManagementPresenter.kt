/*
 * Drives the last step of creating a group or open chat. It reads two flags from the arguments
 * bundle, keeps the action button enabled according to those flags, and on a click collects the
 * title, description, name and invited user ids from CreateChatViewModel. It then either uploads a
 * new cover or reuses the existing backend avatar URL, passes that URL into the backend create
 * call off the main thread, and on success records analytics, removes the creation screens and
 * opens the new chat. attach must run before any click, because the flags it sets decide the chat
 * type, the button state and the navigation mode.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement

import android.os.Bundle
import android.view.View

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository
import mobi.garlavel.messenger2.ui.createchat.group.ChatAvatarUploader
import mobi.garlavel.messenger2.utils.ChatUtils

class CreateChatUserManagementPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    searchViewController: SearchViewController,
    chatConnectionManager: ChatConnectionManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val keyboardController: KeyboardController,
    private val chatAvatarUploader: ChatAvatarUploader,
    private val progressDialogController: ProgressDialogController,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val searchChatUsersRepository: SearchChatUsersRepository,
) : ChatUsersManagementPresenter(
        createChatViewModel,
        searchViewController,
        chatConnectionManager,
        appFeaturesHelper,
    ) {

    /**
     * Set from ARG_IS_OPEN_CHAT in attach. When true, the action button is enabled whatever the
     * invite count, and the chat is created as ChatType.OPEN instead of GROUP.
     */
    private var isOpenChat = false
    /**
     * Set from ARG_IS_FROM_EXPLORE in attach. When true, navigateToChat opens the chat with
     * replace = true.
     */
    private var isFromExplore = false

    override fun attach(view: View, args: Bundle) {
        // Both flags are read before super.attach, so they already hold their bundle values when
        // the base setup runs. Each defaults to false if the key is absent.
        isOpenChat = args.getBoolean("ARG_IS_OPEN_CHAT", false)
        isFromExplore =
            args.getBoolean("ARG_IS_FROM_EXPLORE", false)
        super.attach(view, args)
        // The button is bound with false first. An open chat then enables it at once, because it
        // can be created with no invitees.
        viewHolder.bindActionButton(false)
        if (isOpenChat) {
            viewHolder.setActionButtonEnabled(true)
        }
    }

    override fun setupActionButtonClicks() {
        (viewHolder as ChatUsersManagementViewHolder)
            .actionButtonClicks()
            .subscribe { onActionButtonClicked(it) }
            .let(::addDisposable)
    }

    override fun updateActionButtonState(currentInvitedUsers: Int) {
        // Open chats bypass the base rule that ties the button state to the number of invited
        // users.
        if (isOpenChat) {
            viewHolder.setActionButtonEnabled(true)
        } else {
            super.updateActionButtonState(currentInvitedUsers)
        }
    }

    private fun onActionButtonClicked(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // The Unit value carries nothing. The click only triggers reading the current view-model
        // state, so edits made up to the moment of the click are sent.
        keyboardController.hideKeyboard(viewHolder.etSearch)
        val chatType = resolveChatType()
        val chatTitle = createChatViewModel.chatTitle
        val chatDescription = createChatViewModel.chatDescription
        val chatName = resolveChatName()
        val userIds = createChatViewModel.invitedUsers.map { user -> user.id }
        createChat(chatType, chatTitle, chatDescription, chatName, userIds)
    }

    private fun resolveChatName(): String {
        // An empty chatName is replaced by ChatUtils.generateLocalId(20). A user-entered name is
        // passed through unchanged.
        return createChatViewModel.chatName.ifEmpty {
            ChatUtils.generateLocalId(20)
        }
    }

    private fun resolveChatType(): ChatType = if (isOpenChat) {
        ChatType.OPEN
    } else {
        ChatType.GROUP
    }

    private fun createChat(
        chatType: ChatType,
        chatTitle: String,
        chatDescription: String,
        chatName: String,
        userIds: List<String>
    ) {
        // The dialog is shown before any work starts. Both the success and the error callback hide
        // it again.
        progressDialogController.showDialog()
        if (createChatViewModel.wasCoverUpdated()) {
            // wasCoverUpdated() means localChatAvatar must be non-null here, or the !! throws.
            // Otherwise the existing backendChatAvatar is sent as a string, or as "" when it is
            // null.
            chatAvatarUploader.upload(createChatViewModel.localChatAvatar!!)
        } else {
            Observable.just(createChatViewModel.backendChatAvatar?.toString().orEmpty())
        }
            .switchMap { createChatRequest(chatType, chatName, chatTitle, chatDescription, userIds, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                { chat ->
                    chatAnalyticsManager.trackChatCreated(chat.name, chatType)
                    progressDialogController.hideDialog()
                    navigateToChat(chat)
                },
                {
                    progressDialogController.hideDialog()
                    showError(it)
                }
            )
            .let(::addDisposable)

    }

    private fun navigateToChat(chat: Chat) {
        keyboardController.hideKeyboard(viewHolder.etSearch)
        // The four create-chat screens are removed by key before the new chat screen is opened.
        rootNavigationController.removeScreensByKey(
            "ChatUserManagementFragment",
            "CreateChatLinkFragment",
            "CreateGroupChatFragment",
            "CreateChatFragment"
        )

        if (isFromExplore) {
            // When started from explore, the chat screen replaces the current screen instead of
            // being opened on top of it.
            chatScreenNavigator.openChatScreen(
                (chat),
                replace = true,
            )
        } else {
            chatScreenNavigator.openChatScreen(
                (chat)
            )
        }

    }

    private fun createChatRequest(
        chatType: ChatType,
        chatName: String,
        chatTitle: String,
        chatDescription: String,
        userIds: List<String>,
        avatarUrl: String
    ): ObservableSource<SafeResponse<Chat>> {
        return chatBackendFacade.createChat(chatType, chatName, chatTitle, chatDescription, avatarUrl, userIds)
    }

    /**
     * One is added to the invited list size, so three invited users report 4.
     */
    override fun getInvitedUsersCount() = createChatViewModel.invitedUsers.size + 1

    override fun getUsersSource(query: String?) = searchChatUsersRepository.getUsers(query = query)

    /**
     * The participant limit comes from the newChats.userInviteLimit feature setting.
     */
    override fun getMaxParticipants() = appFeaturesHelper.newChats.userInviteLimit
}
