package mobi.garlavel.messenger2.ui.chatscreen

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.ChatMessagesResponse

/**
 * Loads the messages of one chat page by page, older ("up") and newer ("down") than what is
 * shown, from the chat server; the pages it gets are stored. Between pages it keeps where the
 * next ones start: [latestMsgTs] for newer, [earliestMsgTs] for older messages.
 */
class ChatMessagesLoader @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatMessagesEntityDao: ChatMessagesEntityDao
) {

    private var chatName: String? = null
    private var latestMsgTs: Long? = null
    private var earliestMsgTs: Long? = null

    @Volatile
    private var loadingUp = false

    @Volatile
    private var loadingDown = false

    fun attach(chatName: String) {
        this.chatName = chatName
    }

    fun detach() {
        chatName = null
        loadingUp = false
        loadingDown = false
    }

    fun updateTimestamps(latestMsgTs: Long?, earliestMsgTs: Long? = this.earliestMsgTs) {
        this.latestMsgTs = latestMsgTs
        this.earliestMsgTs = earliestMsgTs
    }

    fun isLoadingUp(): Boolean = loadingUp

    fun isLoadingDown(): Boolean = loadingDown

    /**
     * The newest [limit] messages of [chatName], whatever chat is attached.
     */
    fun loadFromStart(limit: Int, chatName: String): Observable<ChatMessagesResponse> =
        load(chatName, null, limit, DIRECTION_UP)

    /**
     * Older messages than [ts]; the next page up then starts where this one ends.
     */
    fun loadMoreUp(ts: Long? = earliestMsgTs, limit: Int = LIMIT): Observable<ChatMessagesResponse> {
        val name = chatName ?: return Observable.empty()
        return load(name, ts, limit, DIRECTION_UP)
            .doOnSubscribe { loadingUp = true }
            .doOnNext { earliestMsgTs = it.up }
            .doFinally { loadingUp = false }
    }

    /**
     * Newer messages than [ts]; the next page down then starts where this one ends.
     */
    fun loadMoreDown(ts: Long? = latestMsgTs, limit: Int = LIMIT): Observable<ChatMessagesResponse> {
        val name = chatName ?: return Observable.empty()
        return load(name, ts, limit, DIRECTION_DOWN)
            .doOnSubscribe { loadingDown = true }
            .doOnNext { latestMsgTs = it.down }
            .doFinally { loadingDown = false }
    }

    /**
     * Older messages than [ts] as stored on the device, oldest first; [ChatMessagesResponse.up]
     * is the time of the oldest one when the page is full.
     */
    fun loadMoreUpFromCache(ts: Long?, limit: Int = LIMIT): Observable<ChatMessagesResponse> {
        val name = chatName ?: return Observable.empty()
        return Observable.fromCallable {
            val messages = chatMessagesEntityDao.getMessagesBeforeSync(name, ts ?: Long.MAX_VALUE, limit)
                .map { it.toApiModel() }
                .reversed()
            ChatMessagesResponse(messages, if (messages.size < limit) null else messages.first().timestamp, null)
        }
    }

    private fun load(chatName: String, ts: Long?, limit: Int, direction: String): Observable<ChatMessagesResponse> =
        chatBackendFacade.getMessages(chatName, ts, limit, direction)
            .flatMap { response ->
                Completable.fromAction {
                    chatMessagesEntityDao.insertAllSync(response.messages.map { it.toEntity().copy(chatName = chatName) })
                }.andThen(Observable.just(response))
            }

    private companion object {
        const val LIMIT = 150
        const val DIRECTION_UP = "up"
        const val DIRECTION_DOWN = "down"
    }
}
