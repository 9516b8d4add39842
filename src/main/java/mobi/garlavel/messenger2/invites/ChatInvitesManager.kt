package mobi.garlavel.messenger2.invites

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The invitations of the current user to chats: listed by the REST backend, answered through the
 * chat server.
 */
class ChatInvitesManager @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
) {

    /**
     * Emits the name of a chat whose invitation was answered.
     */
    fun subscribeToInvites(): Observable<String> = chatUpdatesProvider.invitesObservable

    /**
     * With [showUpdateForegroundState] the chat badge is reloaded to count the invites too.
     */
    fun getInvitesCount(showUpdateForegroundState: Boolean): Observable<Int> =
        GarlaVelRestRequestRx.NewChats.chatInvites
            .map { it.data?.chats?.size ?: 0 }
            .doOnNext {
                if (showUpdateForegroundState) {
                    unreadCountMessagesUpdater.update(addInvites = true)
                }
            }

    fun loadInvites(): Observable<SafeResponse<ChatListResponse>> =
        GarlaVelRestRequestRx.NewChats.chatInvites
            .map { SafeResponse(ChatListResponse(it.data?.chats.orEmpty())) }
            .onErrorReturn { SafeResponse<ChatListResponse>(it) }

    fun acceptInvite(chatName: String): Observable<SafeResponse<Unit>> = chatBackendFacade.acceptInvite(chatName)

    fun rejectInvite(chatName: String): Observable<SafeResponse<Unit>> = chatBackendFacade.rejectInvite(chatName)
}
