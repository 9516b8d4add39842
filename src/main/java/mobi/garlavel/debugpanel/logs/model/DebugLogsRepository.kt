/*
 * Passes the logs screen's paging requests to the DAO, turning each Filters into two flag-and-list
 * pairs: an empty enabled set sets its flag to true, so the query skips that test. Paging runs on
 * timestamps, and only the page before a time needs turning around, since its query returns newest
 * first.
 */
package mobi.garlavel.debugpanel.logs.model

import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDao
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters

/**
 * The stored logs, oldest first in every list it returns. Empty enabled sets in the filters let
 * everything through.
 */
class DebugLogsRepository(private val dao: DebugLogsDao) {

    fun addLog(log: DebugLog): Long = dao.insert(log)

    fun getAllLogs(): List<DebugLog> = dao.getAllLogs()

    fun getLog(id: Long): DebugLog? = dao.getLog(id)

    fun getAllTags(): List<String> = dao.getAllTags()

    fun getAllPriorities(): List<Int> = dao.getAllPriorities()

    /**
     * The DAO returns the `limit` newest logs strictly older than the timestamp, newest first;
     * asReversed gives a reversed view of that list, so rows at 30, 20, 10 come back as 10, 20,
     * 30.
     */
    fun getLogsBefore(timestamp: Long, filters: Filters, limit: Int): List<DebugLog> =
        dao.getLogsBefore(
            timestamp,
            filters.enabledTags.isEmpty(), filters.enabledTags.toList(),
            filters.enabledPriorities.isEmpty(), filters.enabledPriorities.toList(),
            limit
        ).asReversed()

    /**
     * Logs at exactly the timestamp are included here, so a page that starts at a known log
     * contains that log.
     */
    fun getLogsFrom(timestamp: Long, filters: Filters, limit: Int): List<DebugLog> =
        dao.getLogsFrom(
            timestamp,
            filters.enabledTags.isEmpty(), filters.enabledTags.toList(),
            filters.enabledPriorities.isEmpty(), filters.enabledPriorities.toList(),
            limit
        )

    /**
     * Logs at exactly the timestamp are left out, so asking after the newest shown time returns
     * only logs not yet shown.
     */
    fun getLogsAfter(timestamp: Long, filters: Filters, limit: Int): List<DebugLog> =
        dao.getLogsAfter(
            timestamp,
            filters.enabledTags.isEmpty(), filters.enabledTags.toList(),
            filters.enabledPriorities.isEmpty(), filters.enabledPriorities.toList(),
            limit
        )
}
