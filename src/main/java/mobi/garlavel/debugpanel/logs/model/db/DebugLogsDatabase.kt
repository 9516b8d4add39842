/*
 * Room database holding only the debug_logs table, at schema version 1, with no exported schema.
 */
package mobi.garlavel.debugpanel.logs.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

@Database(entities = [DebugLog::class], version = 1, exportSchema = false)
abstract class DebugLogsDatabase : RoomDatabase() {
    abstract val debugLogsDao: DebugLogsDao
}
