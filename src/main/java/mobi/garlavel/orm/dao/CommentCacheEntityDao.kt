package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.CommentCacheEntity

/**
 * Comments kept by id. Every call blocks.
 */
@Dao
interface CommentCacheEntityDao {

    /**
     * A comment with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<CommentCacheEntity>)

    /**
     * Only the stored ones of the ids come back, in no particular order.
     */
    @Query("SELECT * FROM CommentCacheEntity WHERE id IN (:ids)")
    fun query(ids: List<String>): List<CommentCacheEntity>?

    @Query("DELETE FROM CommentCacheEntity WHERE id = :id")
    fun delete(id: String)
}
