/*
 * Room queries over the debug_logs table: insertion, lookup by id, the distinct tags and
 * priorities, and three pages keyed on a timestamp. Every page sorts by timestamp and then by id,
 * so logs that share a millisecond keep the same order from one page to the next.
 */
package mobi.garlavel.debugpanel.logs.model.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

/**
 * The filtered queries take the enabled tags and priorities; a flag set to true lets every tag (or
 * priority) through.
 */
@Dao
interface DebugLogsDao {

    /**
     * Returns the row id that Room generated for the new log.
     */
    @Insert
    fun insert(log: DebugLog): Long

    @Query("SELECT * FROM debug_logs WHERE id = :id")
    fun getLog(id: Long): DebugLog?

    @Query("SELECT * FROM debug_logs ORDER BY timestamp ASC, id ASC")
    fun getAllLogs(): List<DebugLog>

    /**
     * Null tags are left out, so untagged logs never show up as a tag choice.
     */
    @Query("SELECT DISTINCT tag FROM debug_logs WHERE tag IS NOT NULL ORDER BY tag")
    fun getAllTags(): List<String>

    /**
     * Only priorities that occur in stored logs are listed, once each, lowest first.
     */
    @Query("SELECT DISTINCT priority FROM debug_logs ORDER BY priority")
    fun getAllPriorities(): List<Int>

    /**
     * Newest first: the caller reverses the page.
     */
    @Query(
        "SELECT * FROM debug_logs WHERE timestamp < :timestamp" +
            " AND (:allTags OR tag IN (:tags)) AND (:allPriorities OR priority IN (:priorities))" +
            " ORDER BY timestamp DESC, id DESC LIMIT :limit"
    )
    /**
     * When allTags is true the OR holds whatever the tag list contains, even if it is empty; the
     * same goes for allPriorities and its list.
     */
    fun getLogsBefore(
        timestamp: Long,
        allTags: Boolean,
        tags: List<String>,
        allPriorities: Boolean,
        priorities: List<Int>,
        limit: Int
    ): List<DebugLog>

    /**
     * Oldest first from the timestamp, inclusive, stopping after `limit` rows.
     */
    @Query(
        "SELECT * FROM debug_logs WHERE timestamp >= :timestamp" +
            " AND (:allTags OR tag IN (:tags)) AND (:allPriorities OR priority IN (:priorities))" +
            " ORDER BY timestamp ASC, id ASC LIMIT :limit"
    )
    fun getLogsFrom(
        timestamp: Long,
        allTags: Boolean,
        tags: List<String>,
        allPriorities: Boolean,
        priorities: List<Int>,
        limit: Int
    ): List<DebugLog>

    /**
     * Same as getLogsFrom except that rows at exactly the timestamp are excluded.
     */
    @Query(
        "SELECT * FROM debug_logs WHERE timestamp > :timestamp" +
            " AND (:allTags OR tag IN (:tags)) AND (:allPriorities OR priority IN (:priorities))" +
            " ORDER BY timestamp ASC, id ASC LIMIT :limit"
    )
    fun getLogsAfter(
        timestamp: Long,
        allTags: Boolean,
        tags: List<String>,
        allPriorities: Boolean,
        priorities: List<Int>,
        limit: Int
    ): List<DebugLog>
}
