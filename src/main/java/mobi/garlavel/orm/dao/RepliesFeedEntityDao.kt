package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.RepliesFeedEntity

/**
 * Every call blocks.
 */
@Dao
interface RepliesFeedEntityDao {

    @Query("SELECT * FROM RepliesFeedEntity WHERE `key` = :key LIMIT 1")
    fun query(key: String): RepliesFeedEntity?

    /**
     * An entry under the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RepliesFeedEntity)
}
