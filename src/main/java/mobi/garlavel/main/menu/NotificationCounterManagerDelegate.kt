package mobi.garlavel.main.menu

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.orm.model.Counters

/**
 * What screens need of [NotificationCounterManager]: the counters and resetting the one of the
 * screen just seen.
 */
@Singleton
class NotificationCounterManagerDelegate @Inject constructor(
    val notificationCounterManager: NotificationCounterManager
) {

    val counters: Counters
        get() = notificationCounterManager.counters

    val featuredCounter: Int
        get() = counters.featured

    val subscriptionsCounter: Int
        get() = counters.subscriptions

    val newsCounter: Int
        get() = counters.news

    fun getCountersObservable(): Observable<Counters> = notificationCounterManager.getCountersObservable()

    fun resetRecommendedCounter() = notificationCounterManager.resetRecommendedCounter()

    fun resetFeaturedCounter() = notificationCounterManager.resetFeaturedCounter()

    fun resetCollectiveCounter() = notificationCounterManager.resetCollectiveCounter()

    fun resetNewsCounter() = notificationCounterManager.resetNewsCounter()

    fun resetProfileCounter() = notificationCounterManager.resetProfileCounter()
}
