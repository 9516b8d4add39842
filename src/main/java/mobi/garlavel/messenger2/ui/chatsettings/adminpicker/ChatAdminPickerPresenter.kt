/*
 * Lets the user pick a member as the new admin and leave the chat. attach wires paged member
 * loading into the list and sets up a click pipeline. A tapped member other than the signed-in
 * user gets a confirmation dialog; on confirmation leaveChat is called with that user's id, and a
 * successful leave deletes the local chat. The success callback then records analytics, announces
 * the deletion and removes the chat screens from navigation. attach and detach must be paired,
 * because attach adds a connection consumer and subscriptions that detach removes.
 */
package mobi.garlavel.messenger2.ui.chatsettings.adminpicker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.ChatMembersAdapter
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.ChatMembersPaginationController
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Must match the key ChatAdminPickerFragment.newInstance writes.
 */
private const val PARAM_CHAT = "PARAM_CHAT"

class ChatAdminPickerPresenter @Inject constructor(
        private val paginationController: ChatMembersPaginationController,
        private val chatConnectionManager: ChatConnectionManager,
        private val chatDialogsCreator: ChatDialogsCreator,
        private val rootNavigationController: RootNavigationController,
        private val chatBackendFacade: ChatBackendFacade,
        private val chatsRepository: ChatsRepository,
        private val chatUpdatesProvider: ChatUpdatesProvider,
        private val chatAnalyticsManager: ChatAnalyticsManager,
        private val connectionStatusPresenter: ConnectionStatusPresenter
) : DefaultViewPresenter<ChatAdminPickerPresenter.ChatAdminPickerViewHolder>() {
    /**
     * Set in attach and read by every later callback; reading it before attach throws.
     */
    private lateinit var currentChat: Chat

    /**
     * The adapter outlives a single attach, so detach clears it to avoid duplicate members after a
     * re-attach.
     */
    private val adapter = ChatMembersAdapter(ChatMembersAdapter.HeaderOptions(false))

    override fun createViewHolder(view: View) = ChatAdminPickerViewHolder(view)

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        chatConnectionManager.addConnectionConsumer()
        viewHolder.rvChatMembers.adapter = adapter
        // Throws if the arguments hold no chat under PARAM_CHAT.
        currentChat = args.getParcelable(PARAM_CHAT)!!

        // switchMap drops a pending dialog or leave request when a newer click or answer arrives.
        // A confirmed tap on user "42" becomes (true, "42"), then "42", then leaveChat(chat,
        // "42"); a (false, "42") answer stops at the filter.
        adapter.clicks
                .filter(::isNotCurrentUser)
                .switchMap(::pickNewAdminObservable)
                .filter(::isFirstTrue)
                .map(::extractUserId)
                .switchMap(::leaveChatAsAdmin)
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe(
                        { _ ->
                            chatAnalyticsManager.run {
                                trackUserLeftChat(currentChat.name, currentChat.type)
                            }

                            // This runs only through the first safeResponseSubscribe callback,
                            // after the leave result reaches the main thread; the removed keys
                            // include this screen's own TAG.
                            chatUpdatesProvider.notifyChatDeleted(currentChat.name)
                            rootNavigationController.removeScreensByKey(arrayOf(
                                    ChatAdminPickerFragment.TAG,
                                    "CreateGroupChatFragment",
                                    "ChatSettingsFragment",
                                    "ChatScreenFragment"
                            ))
                        },
                        ::showError
                ).let(::addDisposable)

        // The subscriptions are set up before load() starts fetching.
        paginationController.attach(currentChat.name, viewHolder.rvChatMembers)
        // Each page is delivered on the main thread and appended to the adapter, without the
        // signed-in user.
        paginationController.newDataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::addMembersToAdapter)
                .let(::addDisposable)
        paginationController.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showError)
                .let(::addDisposable)
        paginationController.load()

        // Detached again in detach, alongside the connection consumer.
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
    }

    override fun detach() {
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        super.detach()
    }

    /**
     * Emits the dialog's Boolean answer paired with the tapped user's id.
     */
    private fun pickNewAdminObservable(user: ChatUser) =
            chatDialogsCreator.createPickNewAdminDialog(user.nick)
                    .map { it pairWithUserId user }

    private fun isFirstTrue(pair: Pair<Boolean, String>) = pair.first

    private fun extractUserId(pair: Pair<Boolean, String>) = pair.second

    /**
     * The request is subscribed on the io scheduler, so deleteChatAfterLeave runs there, before
     * observeOn moves the result to the main thread.
     */
    private fun leaveChatAsAdmin(userId: String) = chatBackendFacade
            .leaveChat(currentChat.name, userId)
            .doOnNext(::deleteChatAfterLeave)
            .subscribeOn(Schedulers.io())

    private infix fun Boolean.pairWithUserId(user: ChatUser) = Pair(this, user.id)

    /**
     * Runs for every emitted response; only a successful leave deletes the local chat.
     */
    private fun deleteChatAfterLeave(response: SafeResponse<*>) {
        if (!response.isSuccessful) return
        with(ChatUtils) {
            // exSubscribe comes from ChatUtils; the returned subscription is not passed to
            // addDisposable.
            chatsRepository.deleteChat(currentChat.name).exSubscribe()
        }
    }

    private fun showError(exception: Throwable) {
        chatLog(exception)
        // Connection failures get a network-specific message; any other error gets the general
        // one.
        val messageRes = when (exception) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }

        NoteController.snacks().showNotification(
                viewHolder.view,
                viewHolder.view.resources.getString(messageRes)
        )
    }

    private fun addMembersToAdapter(response: ChatMembersResponse) {
        // The signed-in user is filtered out here, so isNotCurrentUser acts as a second guard on
        // clicks.
        adapter.addData(response.members.filter { it.id != AuthSessionManager.getSession().uid })
    }

    private fun isNotCurrentUser(user: ChatUser) =
            user.id != AuthSessionManager.getSession().uid

    /**
     * Subscriptions passed to addDisposable() are released through dispose() when the presenter detaches.
     */
    class ChatAdminPickerViewHolder(view: View) : DisposableViewHolder {
        /**
         * View access and disposal are delegated to this holder.
         */
        private val disposableHolder = DefaultDisposableViewHolder(view)

        /**
         * Both ids must exist in fragment_chat_members, the layout the fragment inflates.
         */
        val rvChatMembers: RecyclerView by bindView(R.id.rvChatMembers)

        val viewConnectionStatus: View by bindView(R.id.viewConnectionStatus)

        override val view: View
            get() = disposableHolder.view

        override fun dispose() = disposableHolder.dispose()
    }
}
