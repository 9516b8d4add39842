package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.CommentsFeedCacheEntity

/**
 * Every call blocks.
 */
@Dao
interface CommentsFeedCacheEntityDao {

    @Query("SELECT * FROM CommentsFeedCacheEntity WHERE `key` = :key LIMIT 1")
    fun query(key: String): CommentsFeedCacheEntity?

    /**
     * An entry under the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CommentsFeedCacheEntity)
}
