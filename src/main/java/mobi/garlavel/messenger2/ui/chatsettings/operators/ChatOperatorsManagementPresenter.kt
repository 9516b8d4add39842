/*
 * Lets the user pick chat members to promote to operators, reusing the shared user-management
 * presenter for search and selection. attach reads the chat from the "PARAM_CHAT" argument before
 * calling super, then starts pagination on the user list. Search results come from the chat's
 * members, capped at 200, and existing operators and admins are removed from them. A click on the
 * action button sends the ids of all invited users to the backend. On success it hides the
 * keyboard and removes the user-management, operators and settings screens. On failure it calls
 * showError.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isOperator
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUsersManagementPresenter
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem

class ChatOperatorsManagementPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    searchViewController: SearchViewController,
    chatConnectionManager: ChatConnectionManager,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val keyboardController: KeyboardController,
    private val searchChatUsersRepository: SearchChatUsersRepository,
    private val paginationController: SearchOperatorsPaginationController
) : ChatUsersManagementPresenter(
    createChatViewModel,
    searchViewController,
    chatConnectionManager,
    appFeaturesHelper
) {
    /**
     * Assigned in attach. Every method here that reads it throws
     * UninitializedPropertyAccessException if it runs before attach.
     */
    private lateinit var currentChat: Chat

    private fun registerOperatorsFor(chat: Chat, users: List<String>): Observable<SafeResponse<Chat>> {
        return chatBackendFacade.registerOperators(chat.name, users)
            .map { wrapRegistration(chat, it) }
    }

    /**
     * The backend response body is dropped. Success becomes a SafeResponse that carries the
     * original chat, and failure carries only the exception.
     */
    private fun wrapRegistration(chat: Chat, response: SafeResponse<*>): SafeResponse<Chat> {
        return if (response.isSuccessful) SafeResponse(chat) else SafeResponse(response.exception)
    }

    override fun attach(view: View, args: Bundle) {
        // Assigned before super.attach, so any override that the base class calls during attach
        // can already read currentChat.
        currentChat = args.getParcelable<Chat>("PARAM_CHAT")!!
        super.attach(view, args)
        viewHolder.bindActionButton(true)
        paginationController.attach(currentChat.name, viewHolder.rvChatUsers)
        viewHolder.bindToolbarTitle(R.string.messenger_open_chat_operators_add)
    }

    /**
     * The count includes the chat's existing operators. For example, 3 operators and 2 newly
     * invited users give 5.
     */
    override fun getInvitedUsersCount(): Int =
        currentChat.operatorsCount + createChatViewModel.invitedUsers.size

    override fun updateSelectableUsers(users: List<ChatUser>) {
        // Pagination is stopped before the list data is replaced, and setNewQuery below restarts
        // it for the current query.
        paginationController.stop()
        // operators and admins are not offered for selection
        selectionAdapter.updateData(
            newData = users.filter { !it.isOperator() && !it.isAdmin() }
                .map<ChatUser, ChatSelectionItem.SuggestedUser> { ChatSelectionItem.SuggestedUser(it) }
        )
        // a full page means more results may follow
        paginationController.setNewQuery(currentQuery.orEmpty(), users.size == 200)
    }

    override fun setupActionButtonClicks() {
        addDisposable(viewHolder.actionButtonClicks()
            .switchMap {
                registerOperatorsFor(
                    currentChat,
                    createChatViewModel.invitedUsers.map { it.id }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    keyboardController.hideKeyboard(viewHolder.etSearch)
                    // Removing these three screens by key returns navigation to whatever sat below
                    // chat settings.
                    rootNavigationController.removeScreensByKey(
                        "ChatUserManagementFragment",
                        ChatOperatorsFragment.TAG,
                        "ChatSettingsFragment"
                    )
                },
                ::showError
            ))
    }

    /**
     * Always true, so no per-user limit check is applied in this presenter.
     */
    override fun canAddUser(): Boolean = true

    override fun getUsersSource(query: String?): Observable<List<ChatUser>> {
        return searchChatUsersRepository.searchMembers(
            chatName = currentChat.name,
            query = query,
            limit = MAX_SEARCH_OPERATORS_LIMIT
        )
    }

    /**
     * The upper bound is the chat's whole membership, because operators are chosen only from
     * existing members.
     */
    override fun getMaxParticipants(): Long = currentChat.totalMembersCount.toLong()

    companion object {
        private const val MAX_SEARCH_OPERATORS_LIMIT = 200
    }
}
