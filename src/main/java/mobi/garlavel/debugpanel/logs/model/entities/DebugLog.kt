package mobi.garlavel.debugpanel.logs.model.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One log line as the app logged it: android.util.Log priority, tag, message and the time in
 * epoch milliseconds.
 */
@Entity(tableName = "debug_logs", indices = [Index("timestamp")])
data class DebugLog(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: Long,
    val priority: Int,
    val tag: String?,
    val message: String
)
