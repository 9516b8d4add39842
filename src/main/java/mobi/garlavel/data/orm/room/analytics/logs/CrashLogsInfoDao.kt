package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Dao

/**
 * No caller reads or writes through this DAO yet.
 */
@Dao
interface CrashLogsInfoDao
