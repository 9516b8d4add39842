package mobi.garlavel.debugpanel.logs.model

import io.reactivex.Observable
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.model.entities.Filters

/**
 * The logs interactor of a release build: log lines are not kept, so the logs screen stays empty.
 */
class ProdLogsInteractor : LogsInteractor {

    override fun addLog(priority: Int, tag: String?, message: String) {
    }

    override fun fetchInitial(id: Long?, filters: Filters, limit: Int): Single<List<DebugLog>> = Single.just(emptyList())

    override fun fetchLogsBefore(timestamp: Long, filters: Filters, limit: Int): Single<List<DebugLog>> =
        Single.just(emptyList())

    override fun observeNewLogs(timestamp: Long, filters: Filters, limit: Int): Observable<List<DebugLog>> =
        Observable.never()
}
