package mobi.garlavel.debugpanel.logs.model

import io.reactivex.Observable
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters

/**
 * Where the app's log lines go, and where the logs screen reads them back, page by page, oldest
 * first.
 */
interface LogsInteractor {

    fun addLog(priority: Int, tag: String?, message: String)

    /**
     * The page around [id] (that log and the ones after it), or the latest page when [id] is null
     * or unknown.
     */
    fun fetchInitial(id: Long?, filters: Filters, limit: Int): Single<List<DebugLog>>

    fun fetchLogsBefore(timestamp: Long, filters: Filters, limit: Int): Single<List<DebugLog>>

    /**
     * Emits the logs newer than [timestamp] whenever there are some; an empty list while there are
     * none.
     */
    fun observeNewLogs(timestamp: Long, filters: Filters, limit: Int): Observable<List<DebugLog>>
}
