/*
 * Declares the Room database for installation-wide storage info and crash log tables at schema
 * version 1, with no schema file exported; Room generates the class and each DAO getter.
 */
package mobi.garlavel.orm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.entity.CrashLogsInfoEntity
import mobi.garlavel.data.orm.room.analytics.logs.CrashLogsInfoDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoEntity
import mobi.garlavel.orm.dao.ReadsDao
import mobi.garlavel.orm.dao.UnsentIdsDao
import mobi.garlavel.orm.dao.WorkLogsEntityDao

/**
 * What belongs to the installation; neither drop clears it.
 */
@Database(
    entities = [StorageInfoEntity::class, CrashLogsInfoEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Changing either entity changes the schema, which Room checks against version 1 when it opens the
 * file.
 */
abstract class InstallationDatabase : RoomDatabase() {

    abstract fun getCrashLogsInfoDao(): CrashLogsInfoDao

    abstract fun getReadsDao(): ReadsDao

    abstract fun getStorageInfoDao(): StorageInfoDao

    abstract fun getUnsentIdsDao(): UnsentIdsDao

    abstract fun getWorkLogsEntityDao(): WorkLogsEntityDao
}
