package mobi.garlavel.debugpanel.logs.model

import android.util.Log
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.entities.Filters

/**
 * The filters the logs screen offers: every android.util.Log priority. Nothing is enabled at first,
 * which shows everything.
 */
class DebugLogsFiltersInteractor {

    fun fetchFilters(): Single<Filters> = Single.fromCallable {
        Filters(allPriorities = (Log.VERBOSE..Log.ASSERT).toList())
    }
}
