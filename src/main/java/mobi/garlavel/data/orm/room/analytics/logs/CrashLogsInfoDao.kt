package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.data.entity.CrashLogsInfoEntity

/**
 * Every call blocks.
 */
@Dao
interface CrashLogsInfoDao {

    /**
     * Null until something was kept.
     */
    @Query("SELECT * FROM CrashLogsInfoEntity LIMIT 1")
    fun get(): CrashLogsInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CrashLogsInfoEntity)
}
