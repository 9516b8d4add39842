/*
 * Wraps each synchronous ChatMessagesEntityDao call in a Completable.fromAction. Nothing touches
 * the database until the Completable is subscribed, and then the work runs on the subscriber's
 * scheduler. An exception from the DAO reaches the subscriber as an error.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import io.reactivex.Completable
import javax.inject.Inject
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.ChatMessage

/**
 * The stored messages of the chat screen. Every operation runs when subscribed.
 */
class ChatMessagesRepository @Inject constructor(private val chatMessagesEntityDao: ChatMessagesEntityDao) {

    /**
     * Keeps only the newest [KEPT_MESSAGES] messages of the chat.
     */
    fun deleteOldMessages(chatName: String): Completable =
        Completable.fromAction { chatMessagesEntityDao.deleteAllButNewestSync(chatName, KEPT_MESSAGES) }

    /**
     * Matches by the local id the message was created under, not by its server id.
     */
    fun deleteMessageByLocalId(localMessageId: String): Completable =
        Completable.fromAction { chatMessagesEntityDao.deleteByLocalIdSync(localMessageId) }

    /**
     * Deletes by the server ids of the messages.
     */
    fun deleteMessageByIds(ids: List<String>): Completable =
        Completable.fromAction { chatMessagesEntityDao.deleteByIdsSync(ids) }

    /**
     * The chat name is copied onto the entity before storing, so the stored row belongs to
     * chatName.
     */
    fun saveNewMessage(message: ChatMessage, chatName: String): Completable =
        Completable.fromAction { chatMessagesEntityDao.insertOrReplaceSync(message.toEntity().copy(chatName = chatName)) }

    /**
     * Stores the entity as given, chat name included.
     */
    fun saveNewMessageOrReplace(message: ChatMessageEntity): Completable =
        Completable.fromAction { chatMessagesEntityDao.insertOrReplaceSync(message) }

    /**
     * The status row is found by its local id.
     */
    fun updateMessageStatus(localMessageId: String, status: Int): Completable =
        Completable.fromAction { chatMessagesEntityDao.updateStatusSync(localMessageId, status) }

    private companion object {
        /**
         * The number of messages deleteOldMessages keeps for one chat.
         */
        const val KEPT_MESSAGES = 150
    }
}
