package mobi.garlavel.messenger2.cache.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

/**
 * The stored chat messages.
 */
@Dao
abstract class ChatMessagesEntityDao {

    @Query("DELETE FROM ChatMessageEntity WHERE chatName = :chatName")
    abstract fun deleteByChatNameSync(chatName: String)

    @Query("DELETE FROM ChatMessageEntity")
    abstract fun deleteAllSync()

    fun deleteByChatName(chatName: String): Completable = Completable.fromAction { deleteByChatNameSync(chatName) }
}
