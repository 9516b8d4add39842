/*
 * Room generates the implementation. Each of the two tables has a read, a replacing insert and a
 * delete of all rows.
 */
package mobi.garlavel.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.messenger.repository.BlockedUserId
import mobi.garlavel.orm.entity.UserCacheEntity

/**
 * Users kept locally: profile snapshots of screens and the ids of blocked users. Every call blocks.
 */
@Dao
interface UserDao {

    /**
     * Returns at most one row, and null when no snapshot has that id.
     */
    @Query("SELECT * FROM UserCacheEntity WHERE id = :id LIMIT 1")
    fun fetchUserCache(id: String): UserCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserCache(entity: UserCacheEntity)

    /**
     * Clears every snapshot, not just one user's.
     */
    @Query("DELETE FROM UserCacheEntity")
    fun deleteUserCache()

    @Query("SELECT * FROM BlockedUserId")
    fun fetchBlockedUserId(): List<BlockedUserId>

    /**
     * REPLACE swaps out any row with a clashing key instead of aborting the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlockedUserId(ids: List<BlockedUserId>)

    @Query("DELETE FROM BlockedUserId")
    fun deleteBlockedUserId()
}
