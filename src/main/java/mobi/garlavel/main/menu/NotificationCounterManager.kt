package mobi.garlavel.main.menu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.gallery.SendFlagIsNewCriterion
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.LifecycleUtils

/**
 * The unread counters of the menu, the toolbar and the launcher badge. The stored counters are
 * shown at once; fresh ones are fetched each time the app comes to the foreground and on request.
 * Screens reset the counter of what the user has just seen.
 */
@Singleton
class NotificationCounterManager @Inject constructor(
    @Named("application") lifecycle: Lifecycle,
    private val countersDao: CountersDao,
    private val userDataRepository: UserDataRepository,
    unreadDataSource: UnreadDataSource,
    private val prefs: Prefs,
    private val fakeUnreadCriterion: FakeUnreadCriterion,
    private val sendFlagIsNewCriterion: SendFlagIsNewCriterion
) {

    private val countersSubject = BehaviorSubject.createDefault(Counters())

    @Volatile
    private var isFetching = false

    val counters: Counters
        get() = countersSubject.value!!

    init {
        countersDao.countersRx
            .subscribeOn(Schedulers.io())
            .subscribe({ onCountersStored(it) }, { })
        LifecycleUtils.addObserverOnMainThread(lifecycle, object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                requestFetchCounters()
            }
        })
    }

    fun getCountersObservable(): Observable<Counters> = countersSubject

    /**
     * A fetch still running is not repeated.
     */
    fun requestFetchCounters() {
        if (isFetching) return
        isFetching = true
        // The new-user flag goes only with the first request of a session.
        val isNewUser: Boolean? = if (sendFlagIsNewCriterion.isSendFlagDisabled()) null else userDataRepository.isNewUser
        GarlaVelRestRequestRx.Counters.getCountersSync(isNewUser)
            .subscribeOn(Schedulers.io())
            .doFinally { isFetching = false }
            .subscribe({ response -> response.data?.let { saveCounters(it) } }, { })
    }

    /**
     * A push told how many recommended posts are new; only shown with fake unreads.
     */
    fun onRecommendedCounterUpdate(count: Int) {
        if (!fakeUnreadCriterion.isFakeUnreadEnabled) return
        prefs.putInt(RECOMMENDED_COUNTER_KEY, count)
        countersSubject.onNext(counters.copy(recommended = count))
    }

    /**
     * The recommended counter lives in prefs only, like the pushes that set it.
     */
    fun resetRecommendedCounter() {
        prefs.putInt(RECOMMENDED_COUNTER_KEY, 0)
        countersSubject.onNext(counters.copy(recommended = 0))
    }

    fun resetFeaturedCounter() = saveCounters(counters.copy(featured = 0))

    fun resetCollectiveCounter() = saveCounters(counters.copy(collective = 0))

    fun resetSubscriptionsCounter() = saveCounters(counters.copy(subscriptions = 0))

    fun resetNewsCounter() = saveCounters(counters.copy(news = 0))

    fun resetProfileCounter() = saveCounters(counters.copy(profile = 0))

    private fun onCountersStored(stored: Counters) {
        // The recommended counter comes from pushes, not from the backend.
        countersSubject.onNext(stored.copy(recommended = prefs.getInt(RECOMMENDED_COUNTER_KEY, 0)))
    }

    private fun saveCounters(newCounters: Counters) {
        countersSubject.onNext(newCounters)
        countersDao.insert(newCounters)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    private companion object {
        const val RECOMMENDED_COUNTER_KEY = "mobi.garlavel.app.Prefs.RECOMMENDED_COUNTER"
    }
}
