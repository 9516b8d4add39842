/*
 * Drives the screen for inviting more users into an existing chat, building on the shared
 * user-management presenter. attach reads the target Chat from the arguments, and every later step
 * uses it. The user search is scoped to that chat's name, and the invite cap is the smaller of the
 * configured invite limit and the chat's free seats. Each action-button click sends the ids of
 * users collected in CreateChatViewModel as invites. On success it hides the keyboard and removes
 * the member-management, members and settings screens.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUsersManagementPresenter
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUsersManagementViewHolder

class InviteNewUsersManagementPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    searchViewController: SearchViewController,
    chatConnectionManager: ChatConnectionManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val keyboardController: KeyboardController,
    private val searchChatUsersRepository: SearchChatUsersRepository
) : ChatUsersManagementPresenter(createChatViewModel, searchViewController, chatConnectionManager, appFeaturesHelper) {

    /**
     * Set in attach; any method here that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentChat: Chat
    private fun sendInviteRequest(chat: Chat, userIds: List<String>): Observable<SafeResponse<Chat>> {
        return chatBackendFacade.sendInvites(chat.name, userIds).map { wrapInviteResponse(chat, it) }
    }

    /**
     * Drops the invite call's own payload: success becomes a response carrying the chat, and
     * failure passes its exception on.
     */
    private fun wrapInviteResponse(chat: Chat, response: SafeResponse<*>): SafeResponse<Chat> {
        return if (response.isSuccessful) {
            SafeResponse(chat)
        } else {
            SafeResponse(response.exception)
        }
    }

    /**
     * The click's Unit is ignored. The invitee ids are read from the view model at click time, so
     * they match the selection when the button is pressed.
     */
    private fun createInviteRequest(unit: Unit): Observable<SafeResponse<Chat>> {
        val userIds = createChatViewModel.invitedUsers.map { it.id }
        return sendInviteRequest(currentChat, userIds)
    }

    override fun attach(view: View, args: Bundle) {
        // Assigned before super.attach so currentChat is ready if the base attach reaches the
        // overrides below; the !! throws if PARAM_CHAT is missing.
        currentChat = args.getParcelable<Chat>("PARAM_CHAT")!!
        super.attach(view, args)
        viewHolder.bindActionButton(true)
    }

    override fun getMaxParticipants(): Long {
        val maxParticipantsFromSettings = appFeaturesHelper.newChats.userInviteLimit
        val maxChatParticipantsCount = appFeaturesHelper.newChats.maxMembers
        val currentChatParticipants = currentChat.totalMembersCount
        // Example: maxMembers 200 and 180 current members leave 20, and with userInviteLimit 50
        // the result is 20. A chat at or over maxMembers yields zero or less.
        val availableMembers: Long = maxChatParticipantsCount - currentChatParticipants
        return minOf(maxParticipantsFromSettings, availableMembers)
    }

    override fun setupActionButtonClicks() {
        val holder = viewHolder as ChatUsersManagementViewHolder
        // switchMap drops the response of an earlier invite still in flight when the button is
        // pressed again; results are handled on the main thread.
        addDisposable(holder.actionButtonClicks()
            .switchMap(::createInviteRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    keyboardController.hideKeyboard(viewHolder.etSearch)
                    rootNavigationController.removeScreensByKey(
                        "ChatUserManagementFragment",
                        "ChatMembersFragment",
                        "ChatSettingsFragment"
                    )
                },
                ::showError
            ))
    }

    /**
     * Search results are limited to the users relevant to this chat, identified by its name.
     */
    override fun getUsersSource(query: String?) = searchChatUsersRepository.getUsers(currentChat.name, query)

    override fun getInvitedUsersCount(): Int = createChatViewModel.invitedUsers.size
}
