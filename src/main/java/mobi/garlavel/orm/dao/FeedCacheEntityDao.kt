package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.FeedCacheEntity

@Dao
interface FeedCacheEntityDao {

    /**
     * Null when nothing is kept under this id.
     */
    @Query("SELECT * FROM FeedCacheEntity WHERE id = :id LIMIT 1")
    fun query(id: String): FeedCacheEntity?

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: FeedCacheEntity)
}
