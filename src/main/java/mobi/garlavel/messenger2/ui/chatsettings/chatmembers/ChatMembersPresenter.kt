/*
 * Shows a chat's members in a list and lets the user open a member's profile, open user management
 * from the header and, when the current user is an admin, long-press a non-admin member to confirm
 * and kick them. attach() reads the chat from the arguments, builds the adapter, wires the click
 * streams, follows chat-list updates to keep currentChat current, and then starts paging through
 * ChatMembersPaginationController, whose pages are appended to the adapter. Errors from paging and
 * from kicking both end in showError as a snackbar. detach() clears the adapter and releases the
 * connection status view and the connection consumer taken in attach().
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUserManagementFragment
import mobi.garlavel.messenger2.utils.chatLog

class ChatMembersPresenter @Inject constructor(
    private val paginationController: ChatMembersPaginationController,
    private val chatConnectionManager: ChatConnectionManager,
    private val fragmentNavigator: FragmentNavigator,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatListManager: ChatListManager,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val navigator: NewMessengerNavigator
) : DefaultViewPresenter<ChatMembersPresenter.ChatMembersViewHolder>() {

    private lateinit var currentChat: Chat
    private lateinit var adapter: ChatMembersAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        chatConnectionManager.addConnectionConsumer()

        // The chat must be passed under "PARAM_CHAT"; the !! throws if it is missing.
        currentChat = args.getParcelable<Chat>("PARAM_CHAT")!!
        // Only a joinState of 2 counts as joined; the flag goes into the header options with the
        // invite title.
        val isJoined = currentChat.joinState == 2
        val headerOptions = ChatMembersAdapter.HeaderOptions(isJoined, R.string.messenger_title_invite_members)
        adapter = ChatMembersAdapter(headerOptions, isCurrentUserAdmin(currentChat))
        viewHolder.rvChatMembers.adapter = adapter

        adapter.clicks
            .subscribe(::openProfile)
            .let(::addDisposable)

        adapter.headerClicks
            .subscribe(::showUserManagement)
            .let(::addDisposable)

        // Kicking is wired only for admins. Admin members are filtered out before any dialog
        // shows, and switchMap drops a pending confirmation when a newer long click arrives, so
        // only the latest long click can lead to a kick.
        if (isCurrentUserAdmin(currentChat)) {
            adapter.longClicks
                .filter(::isKickable)
                .switchMap(::confirmKickUser)
                .exSubscribe(::kickMember)
                .let(::addDisposable)
        }

        // Updates that touch this chat replace currentChat, so later kicks and the user management
        // screen use the newest chat data.
        chatListManager.subscribeToChatListUpdates()
            .filter(::isCurrentChatUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(::handleChatListUpdate)
            .let(::addDisposable)

        // The controller is attached before load() because load() needs the chat name. The
        // subscriptions come before load() too: a PublishSubject does not replay, so the first
        // page or its error could be missed. observeOn(main) is needed because pages and errors
        // arrive on the io thread.
        paginationController.attach(currentChat.name, viewHolder.rvChatMembers)
        paginationController.newDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::addMembers)
            .let(::addDisposable)
        paginationController.errorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showError)
            .let(::addDisposable)
        paginationController.load()

        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
    }

    /**
     * Undoes attach: the adapter data, the connection status view and the connection consumer
     * added at the start of attach are all released before the base class detaches.
     */
    override fun detach() {
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        super.detach()
    }

    override fun createViewHolder(view: View): ChatMembersViewHolder {
        return ChatMembersViewHolder(view)
    }

    private fun addMembers(response: ChatMembersResponse) {
        adapter.addData(response.members)
    }

    private fun handleChatListUpdate(event: ChatsListUpdatesEvent) {
        refreshCurrentChat(event)
    }

    private fun isCurrentChatUpdate(event: ChatsListUpdatesEvent): Boolean {
        return event.isUpdate && event.containsChat(currentChat.name)
    }

    private fun openProfile(user: ChatUser) {
        navigator.openProfile(user.id)
    }

    /**
     * Admins are never offered for kicking; this runs before the confirm dialog.
     */
    private fun isKickable(user: ChatUser) = !isAdmin(user)

    private fun kickMember(user: ChatUser) {
        kickUser(user.id)
    }

    /**
     * Maps each value from the kick dialog back to the long-clicked user, so kickMember receives
     * the member rather than the dialog's result.
     */
    private fun confirmKickUser(chatUser: ChatUser) = chatDialogsCreator.createKickUserDialog(chatUser.nick).map { chatUser }

    private fun showUserManagement(click: Any) {
        val fragment = ChatUserManagementFragment.newInstance(currentChat)
        fragmentNavigator.addFragment(fragment, true, false, "ChatUserManagementFragment")
    }

    /**
     * The request runs on io and its result comes back on the main thread, because the success
     * branch touches the adapter; a failure goes to showError.
     */
    private fun kickUser(userId: String) {
        chatBackendFacade.kickUserFromGroup(currentChat.name, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    chatAnalyticsManager.trackUserKicked(
                        currentChat.name,
                        userId,
                        currentChat.type
                    )
                    // Removing by id updates the list in place without reloading the pages.
                    adapter.removeUser(userId)
                },
                ::showError
            )
            .let(::addDisposable)
    }

    private fun refreshCurrentChat(event: ChatsListUpdatesEvent) {
        // If the update's list is null or lacks this chat, the elvis return leaves currentChat
        // unchanged; for example, an event whose chatList is null changes nothing.
        currentChat = event.chatList?.find { it.name == currentChat.name } ?: return
    }

    private fun showError(exception: Throwable) {
        chatLog(exception)
        // Connection failures get the network-inactive message; any other throwable gets the
        // general error string.
        val message = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        // The snackbar is anchored to the presenter's root view, so showError must run on the main
        // thread.
        NoteController.snacks().showNotification(viewHolder.view, viewHolder.view.resources.getString(message))
    }

    class ChatMembersViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val rvChatMembers by bindView<RecyclerView>(R.id.rvChatMembers)
        val viewConnectionStatus by bindView<View>(R.id.viewConnectionStatus)
    }
}
