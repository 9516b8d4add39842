/*
 * Reads and writes recent searches, stored as SearchItemInfoEntity rows keyed by type and query
 * and read back wrapped in SearchItemEntity, plus a cache of user search answers as JSON by key.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mobi.garlavel.orm.entity.SearchItemEntity
import mobi.garlavel.orm.entity.SearchItemInfoEntity
import mobi.garlavel.orm.entity.SearchUsersCacheEntity

/**
 * Recent searches, the last opened first. Every call blocks.
 */
@Dao
abstract class SearchDao {

    @Query("SELECT * FROM SearchItemInfoEntity ORDER BY accessTime DESC")
    abstract fun fetchSearchItemEntities(): List<SearchItemEntity>

    /**
     * The same search again replaces the stored one.
     */
    fun insertSearchItemEntity(entity: SearchItemEntity) {
        insertSearchItemInfoEntity(entity.itemInfo)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSearchItemInfoEntity(entity: SearchItemInfoEntity)

    /**
     * Rows are matched by type and query; a row with no match changes nothing.
     */
    @Update
    abstract fun updateSearchItemInfoEntity(entity: SearchItemInfoEntity)

    /**
     * Rows are matched by type and query only; their other fields play no part.
     */
    @Delete
    abstract fun deleteSearchItemEntity(entities: List<SearchItemInfoEntity>)

    @Query("DELETE FROM SearchItemInfoEntity")
    abstract fun deleteAllSearchItemEntities()

    @Query("SELECT * FROM SearchUsersCacheEntity WHERE `key` = :key LIMIT 1")
    abstract fun fetchSearchUsersCache(key: String): SearchUsersCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSearchUsersCache(entity: SearchUsersCacheEntity)
}
