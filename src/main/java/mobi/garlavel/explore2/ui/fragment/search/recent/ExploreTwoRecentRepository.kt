/*
 * Keeps the recent search texts in the DAO. Inserts and deletes are started on the IO scheduler
 * without waiting for them, while reads return the DAO's Observable unchanged for the caller to
 * schedule.
 */
package mobi.garlavel.explore2.ui.fragment.search.recent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchDao
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchTextEntity

class ExploreTwoRecentRepository @Inject constructor(
    private val recentSearchDao: ExploreTwoRecentSearchDao
) {

    fun saveSearchText(text: String) {
        // Each entry is stamped with the current time in milliseconds. The call returns before the
        // insert has run.
        Completable.fromAction { recentSearchDao.insertText(ExploreTwoRecentSearchTextEntity(text, Date().time)) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun getRecentSearch(): Observable<List<ExploreTwoRecentSearchTextEntity>> {
        // No scheduler is applied here; the presenter subscribes to this on the IO scheduler
        // itself.
        return recentSearchDao.getRecentList()
    }

    fun clearAll() {
        Completable.fromAction { recentSearchDao.clearAll() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
