/*
 * Drives a screen listing a chat's operators. attach reads the chat from the arguments, builds a
 * ChatMembersAdapter, and wires its events: clicks open a profile, header clicks open user
 * management, and, for admins only, long clicks run a confirm-then-remove flow. Pages from
 * ChatOperatorsPaginationController reach the adapter: the initial result replaces the list, later
 * results append, and errors show a snackbar. Operator-update events for this chat refresh
 * currentChat, then either reload the list or close the screen when the user is no longer admin or
 * operator. detach releases the connection consumer and status presenter that attach registered.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.ChatMembersAdapter
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.ChatUserManagementFragment
import mobi.garlavel.messenger2.utils.chatLog

class ChatOperatorsPresenter @Inject constructor(
    private val paginationController: ChatOperatorsPaginationController,
    private val chatConnectionManager: ChatConnectionManager,
    private val fragmentNavigator: FragmentNavigator,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatListManager: ChatListManager,
    private val rootNavigationController: RootNavigationController,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val navigator: NewMessengerNavigator
) : DefaultViewPresenter<ChatOperatorsPresenter.ChatOperatorsViewHolder>() {

    /**
     * Replaced by handleChatListUpdate, so later admin checks and backend calls use the newest
     * copy. The adapter's header option and admin flag keep the values computed in attach.
     */
    private lateinit var currentChat: Chat
    private lateinit var adapter: ChatMembersAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Paired with removeConnectionConsumer in detach; the two calls must stay balanced.
        chatConnectionManager.addConnectionConsumer()
        // Throws NullPointerException if the Bundle holds no Chat under "PARAM_CHAT".
        currentChat = args.getParcelable<Chat>("PARAM_CHAT")!!
        adapter = ChatMembersAdapter(
            ChatMembersAdapter.HeaderOptions(
                isCurrentUserAdmin(currentChat),
                R.string.messenger_open_chat_operators_add
            ),
            isCurrentUserAdmin(currentChat)
        )
        viewHolder.rvChatMembers.adapter = adapter

        adapter.clicks
            .subscribe(::openOperatorProfile)
            .let(::addDisposable)

        adapter.headerClicks
            .subscribe(::openUserManagement)
            .let(::addDisposable)

        // Whether long clicks can remove operators is decided once, from the chat as it was at
        // attach time.
        if (isCurrentUserAdmin(currentChat)) {
            // Admins are filtered out so they are never offered for removal. switchMap disposes
            // the subscription to the previous dialog's result when a new long click arrives, so
            // only the latest dialog can trigger a removal.
            adapter.longClicks
                .filter(::isNotAdmin)
                .switchMap(::confirmRemoveOperator)
                .exSubscribe(::onOperatorLongClick)
                .let(::addDisposable)
        }

        // The data and error subscriptions are made before reload() below, so its first result
        // has a receiver.
        paginationController.attach(currentChat.name, viewHolder.rvChatMembers)

        // Later pages append to the adapter; every stream from the pagination controller is moved
        // to the main thread before it touches the adapter or views.
        paginationController.newDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::addOperators)
            .let(::addDisposable)

        paginationController.initialDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::replaceOperators)
            .let(::addDisposable)

        paginationController.errorObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showError)
            .let(::addDisposable)

        paginationController.reload()
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)

        // Only operator-update events that name this chat pass the filter; the work runs on io and
        // results are handled on the main thread.
        chatListManager.subscribeToChatListUpdates()
            .filter(::isOperatorUpdateForCurrentChat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(::onChatListUpdated)
            .let(::addDisposable)
    }

    /**
     * Undoes the registrations made in attach and empties the adapter before the base class
     * detaches.
     */
    override fun detach() {
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        super.detach()
    }

    private fun openUserManagement(headerClick: Any) {
        val fragment = ChatUserManagementFragment.newInstance(currentChat, true)
        fragmentNavigator.addFragment(fragment, true, false, ChatUserManagementFragment.TAG)
    }

    /**
     * Each item the dialog emits is mapped back to the same user, so any emission counts as
     * confirmation. A dialog that emits nothing leads to no removal.
     */
    private fun confirmRemoveOperator(chatUser: ChatUser): Observable<ChatUser> {
        return chatDialogsCreator.createRemoveOperatorDialog(chatUser.nick)
            .map { chatUser }
    }

    private fun handleChatListUpdate(event: ChatsListUpdatesEvent) {
        // Returns early when the event carries no chat list or none with this chat's name; chats
        // are matched by name only.
        val updateChat = event.chatList?.firstOrNull { it.name == currentChat.name } ?: return

        currentChat = updateChat
        // For example, if the updated chat shows the user as neither admin nor operator, the
        // screen registered under "ChatOperatorsFragment" is removed. Otherwise the list reloads
        // from the start.
        if (!isCurrentUserAdmin(currentChat) && !isCurrentUserOperator(currentChat)) {
            rootNavigationController.removeScreensByKey("ChatOperatorsFragment")
        } else {
            paginationController.reload()
        }
    }

    /**
     * Sends a one-user removal to the backend. On success only that row is dropped from the
     * adapter, with no reload; a failure goes through showError.
     */
    private fun removeOperator(userId: String) {
        chatBackendFacade
            .removeFromOperators(currentChat.name, listOf(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                adapter.removeUser(userId)
            }, {
                    showError(it)
                })
    }

    private fun showError(exception: Throwable) {
        chatLog(exception)
        // A ChatConnectionException gets the network-inactive message; every other error gets the
        // general error text.
        val messageRes = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(
            viewHolder.view,
            viewHolder.view.resources.getString(messageRes)
        )
    }

    override fun createViewHolder(view: View): ChatOperatorsViewHolder {
        return ChatOperatorsViewHolder(view)
    }

    private fun openOperatorProfile(user: ChatUser) {
        navigator.openProfile(user.id)
    }

    private fun isNotAdmin(user: ChatUser): Boolean {
        return !user.isAdmin()
    }

    private fun onOperatorLongClick(user: ChatUser) {
        removeOperator(user.id)
    }

    private fun addOperators(response: ChatOperatorsResponse) {
        adapter.addData(response.operators)
    }

    private fun replaceOperators(response: ChatOperatorsResponse) {
        adapter.updateData(response.operators)
    }

    private fun isOperatorUpdateForCurrentChat(event: ChatsListUpdatesEvent): Boolean {
        return event.isOperatorUpdateEvent() && event.containsChat(currentChat.name)
    }

    private fun onChatListUpdated(event: ChatsListUpdatesEvent) {
        handleChatListUpdate(event)
    }

    /**
     * Exposes the two bound views and delegates the view and disposal to a
     * DefaultDisposableViewHolder.
     */
    class ChatOperatorsViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val rvChatMembers: RecyclerView by bindView(R.id.rvChatMembers)
        val viewConnectionStatus: View by bindView(R.id.viewConnectionStatus)
        override val view: View
            get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }
    }
}
