/*
 * Room access to the ChatEntity table, keyed by chat name. The Sync methods run the query at once
 * on the calling thread. Each Rx form wraps one of them and defers it until subscription, so the
 * caller chooses the thread with subscribeOn.
 */
package mobi.garlavel.messenger2.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import mobi.garlavel.messenger2.cache.entities.ChatEntity

/**
 * The stored chats. The Rx forms run the queries when subscribed.
 */
@Dao
abstract class ChatEntityDao {

    /**
     * A chat whose name is already stored is replaced whole by the new row, including its nested
     * user and last message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllSync(chats: List<ChatEntity>)

    /**
     * Keeps a stored chat rather than replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAllIgnoreStrategySync(chats: List<ChatEntity>)

    /**
     * ChatDataCleaner calls this directly on its io thread, after the messages table is emptied.
     */
    @Query("DELETE FROM ChatEntity")
    abstract fun deleteAllSync()

    /**
     * A name that is not stored deletes nothing and raises no error.
     */
    @Query("DELETE FROM ChatEntity WHERE name = :name")
    abstract fun deleteByNameSync(name: String)

    /**
     * joinState 2: the chats the user joined.
     */
    @Query("SELECT * FROM ChatEntity WHERE joinState = 2")
    abstract fun getJoinedChatsSync(): List<ChatEntity>

    /**
     * Returns null when no row has this name; getChatByName turns that null into a
     * NoSuchElementException.
     */
    @Query("SELECT * FROM ChatEntity WHERE name = :name LIMIT 1")
    abstract fun getChatByNameSync(name: String): ChatEntity?

    @Query("SELECT * FROM ChatEntity WHERE name IN (:names)")
    abstract fun query(names: List<String>): List<ChatEntity>?

    fun insertAll(chats: List<ChatEntity>): Completable = Completable.fromAction { insertAllSync(chats) }

    fun deleteAll(): Completable = Completable.fromAction { deleteAllSync() }

    fun deleteByName(name: String): Completable = Completable.fromAction { deleteByNameSync(name) }

    /**
     * Reads the joined chats once per subscription and completes; later changes to the table are
     * not emitted.
     */
    fun getJoinedChats(): Observable<List<ChatEntity>> = Observable.fromCallable { getJoinedChatsSync() }

    /**
     * Fails with NoSuchElementException when no chat has this name.
     */
    fun getChatByName(name: String): Single<ChatEntity> =
        Single.fromCallable { getChatByNameSync(name) ?: throw NoSuchElementException("No stored chat $name") }
}
