/*
 * Room access to the ChatMessageEntity table, where each row is keyed by localMessageId. Rows are
 * matched by chat name, by local id or by server id, depending on the call. All methods but
 * deleteByChatName run at once on the calling thread.
 */
package mobi.garlavel.messenger2.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity

/**
 * The stored chat messages.
 */
@Dao
abstract class ChatMessagesEntityDao {

    @Query("DELETE FROM ChatMessageEntity WHERE chatName = :chatName")
    abstract fun deleteByChatNameSync(chatName: String)

    @Query("DELETE FROM ChatMessageEntity")
    abstract fun deleteAllSync()

    /**
     * Saving a message under a localMessageId that is already stored overwrites that row instead
     * of adding a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceSync(message: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllSync(messages: List<ChatMessageEntity>)

    @Query("DELETE FROM ChatMessageEntity WHERE localMessageId = :localMessageId")
    abstract fun deleteByLocalIdSync(localMessageId: String)

    /**
     * Matches the server id column, so a message whose id is still null never matches and is never
     * removed here.
     */
    @Query("DELETE FROM ChatMessageEntity WHERE id IN (:ids)")
    abstract fun deleteByIdsSync(ids: List<String>)

    /**
     * Changes only the status column; an unknown localMessageId updates no row.
     */
    @Query("UPDATE ChatMessageEntity SET status = :status WHERE localMessageId = :localMessageId")
    abstract fun updateStatusSync(localMessageId: String, status: Int)

    /**
     * The newest [limit] messages of the chat older than [ts], newest first.
     */
    @Query("SELECT * FROM ChatMessageEntity WHERE chatName = :chatName AND timestamp < :ts ORDER BY timestamp DESC LIMIT :limit")
    abstract fun getMessagesBeforeSync(chatName: String, ts: Long, limit: Int): List<ChatMessageEntity>

    /**
     * Keeps only the newest [keep] messages of the chat.
     */
    @Query(
        "DELETE FROM ChatMessageEntity WHERE chatName = :chatName AND localMessageId NOT IN " +
            "(SELECT localMessageId FROM ChatMessageEntity WHERE chatName = :chatName ORDER BY timestamp DESC LIMIT :keep)"
    )
    /**
     * Example with keep 2 and messages at times 1, 2 and 3: the subquery picks the rows at 3 and
     * 2, so only the row at 1 is deleted. With keep 0 the subquery is empty and every message of
     * the chat goes.
     */
    abstract fun deleteAllButNewestSync(chatName: String, keep: Int)

    /**
     * Deferred form of deleteByChatNameSync, run when subscribed.
     */
    fun deleteByChatName(chatName: String): Completable = Completable.fromAction { deleteByChatNameSync(chatName) }
}
