/*
 * Stores and reads chats in the local database through two DAOs and converts between cache
 * entities and API models. Writes are Completables, so callers choose when they run.
 * getChatFromCache turns failures into SafeResponse values instead of error signals.
 */
package mobi.garlavel.messenger2.ui.chatlist

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.ChatEntity
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import javax.inject.Inject

class ChatsRepository @Inject constructor(
    private val chatEntityDao: ChatEntityDao,
    private val chatMessagesEntityDao: ChatMessagesEntityDao
) {

    fun updateChatsCache(chats: List<Chat>) = chatEntityDao.insertAll(
        chats.map(Chat::toEntity)
    )

    /**
     * andThen starts the insert only after deleteAll completes. If the delete fails, nothing is
     * inserted and the error propagates.
     */
    fun rewriteChatsCache(chats: List<Chat>): Completable = chatEntityDao
        .deleteAll()
        .andThen(chatEntityDao.insertAll(
            chats.map(Chat::toEntity)
        ))

    /**
     * Each emission of the joined-chats query is mapped to a fresh response, so subscribers see
     * every later cache change.
     */
    fun getSavedChats(): Observable<ChatListResponse> {
        return chatEntityDao.getJoinedChats().map(this::toChatListResponse)
    }

    private fun toChatListResponse(nonNullList: List<ChatEntity>): ChatListResponse =
        ChatListResponse(
            nonNullList.map {
                it.toApiModel()
            }
        )

    /**
     * The chat row is removed first. If that fails, its messages are left in place.
     */
    fun deleteChat(chatName: String): Completable {
        return chatEntityDao.deleteByName(chatName).andThen(
            chatMessagesEntityDao.deleteByChatName(chatName)
        )
    }

    fun getChatFromCache(chatName: String): Observable<SafeResponse<Chat>> {
        return chatEntityDao.getChatByName(chatName).toObservable().map {
            toSafeResponse(it)
         }
        .onErrorResumeNext(Function<Throwable, ObservableSource<SafeResponse<Chat>>> {
            toErrorSource(it)
        })
    }

    private fun toSafeResponse(entity: ChatEntity): SafeResponse<Chat> {
        return SafeResponse(
            entity.toApiModel()
        )
    }

    private fun toErrorSource(error: Throwable): Observable<SafeResponse<Chat>> {
        return Observable.just(SafeResponse(error))
    }
}
