/*
 * Room reads and replaces the single stored storage measurement.
 */
package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Every call blocks.
 */
@Dao
interface StorageInfoDao {

    /**
     * Null before the first insert.
     */
    @Query("SELECT * FROM StorageInfoEntity LIMIT 1")
    fun fetch(): StorageInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageInfoEntity)
}
