package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.RecentTagEntity

/**
 * Tags used lately, the last used first. Every call blocks.
 */
@Dao
interface RecentTagsDao {

    @Query("SELECT * FROM RecentTagEntity ORDER BY usedAt DESC")
    fun fetchAllRecentTags(): List<RecentTagEntity>

    /**
     * Using a tag again replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentTagEntity(entity: RecentTagEntity)

    @Delete
    fun deleteRecentTagEntity(entity: RecentTagEntity)

    @Query("DELETE FROM RecentTagEntity")
    fun deleteAllRecentTagEntities()
}
