/*
 * Reads, refreshes and queries the chat list by combining the ChatsRepository cache with
 * ChatBackendFacade. loadChatList fetches from the backend and rewrites the cache with each
 * response. On an error it records an analytics event and falls back to the first cached value.
 * getChatListFromCacheOrReload calls the backend only when the cached list is empty, and
 * subscribeToChatListUpdates needs a uid from the current auth session.
 */
package mobi.garlavel.messenger2

import co.`milavia`.bricks.SoftAssert
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class ChatListManager
@Inject constructor(
    private val chatsRepository: ChatsRepository,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val authSessionManager: AuthSessionManager,
    private val chatBackendFacade: ChatBackendFacade
) {

    fun getChatListFromCache(): Observable<ChatListResponse> {
        return chatsRepository.getSavedChats().take(1)
    }

    fun getChatListFromCacheOrReload(): Observable<ChatListResponse> {
        // take(1) considers only the first cached emission; if it holds zero chats the call
        // switches to loadChatList, otherwise it returns the cached response unchanged.
        return chatsRepository.getSavedChats().take(1).switchMap { response ->
            if (response.chatList.isEmpty()) {
                loadChatList()
            } else {
                Observable.just(response)
            }
        }
    }

    fun isDirectChatWithUserExists(
        userId: String,
        otherUserId: String,
        useCacheOnly: Boolean = false
    ): Observable<Boolean> {
        val chatId = ChatUtils.generateDirectChatId(userId, otherUserId)

        // The cache path has no error fallback, unlike the backend path below, which turns any
        // error into false.
        if (useCacheOnly) {
            return chatsRepository.getChatFromCache(chatId).map { it.isSuccessful }
        }

        return chatBackendFacade.getChat(chatId, true)
            .map { it.isSuccessful }
            .onErrorResumeNext(Observable.just(false))
    }

    fun loadChatList(
        singleRequest: Boolean = false
    ): Observable<ChatListResponse> {
        // The cache rewrite in doOnNext is subscribed to but not awaited, so the response is
        // emitted downstream without waiting for the write.
        return chatBackendFacade.getChatList(
            singleRequest = singleRequest
        ).doOnError {
                chatAnalyticsManager.trackChatListOpenError()
            }.doOnNext { response ->
                chatsRepository.rewriteChatsCache(response.chatList).subscribe()
            }
            .onErrorResumeNext(getChatListFromCache())
    }

    fun removeChatFromCache(chatName: String) {
        val deleteChatCompletable = chatsRepository
            .deleteChat(chatName)
            .subscribeOn(Schedulers.io())

        with(ChatUtils) { deleteChatCompletable.exSubscribe() }
    }

    fun subscribeToChatListUpdates(): Observable<ChatsListUpdatesEvent> {
        val uid = authSessionManager.authSession.uid

        // With no uid, SoftAssert reports it and Observable.never() is returned, so subscribers
        // get neither events nor an error.
        return if (uid == null) {
            SoftAssert.fail("uid is null, is valid = ${authSessionManager.isUserLoggedIn()}")
            Observable.never()
        } else {
            chatBackendFacade.subscribeToChatsListUpdates(uid)
        }
    }
}
