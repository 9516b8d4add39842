package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.main.menu.NotificationCounterManager

class NewsMenuBadgeRepository @Inject constructor(
        private val notificationCounterManager: NotificationCounterManager) {

    /**
     * A counters fetch is requested on every subscription, so each periodic resubscribe in the
     * controller refreshes news.
     */
    fun observeBadgeCount(): Observable<Int> =
            notificationCounterManager.getCountersObservable()
                    .doOnSubscribe { notificationCounterManager.requestFetchCounters() }
                    .map { it.news }
}
