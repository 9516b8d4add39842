/*
 * Decides when the featured feed needs a fresh session and tells registered listeners. From
 * construction the controller observes the process lifecycle. Each start subscribes to the
 * counters stream. Each stop disposes that subscription, stamps the stop time and marks a new
 * session. Counter emissions run onCountersUpdated, which keeps the flag only after a long enough
 * background gap and then notifies listeners. handleIntent can clear the flag, and destroy
 * detaches from the process lifecycle.
 */
package mobi.garlavel.app.controllers

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.experiments.FeedRetryCriterion
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.util.LifecycleUtils
import mobi.garlavel.util.TimeMillisProvider
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import java.util.concurrent.TimeUnit

@ActivityScope
class FeaturedController @Inject constructor(
    private val countersDao: CountersDao,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    @Named("application") private val processLifecycle: Lifecycle,
    private val timeMillisProvider: TimeMillisProvider,
    private val feedRetryCriterion: FeedRetryCriterion
) {

    interface OnFeaturedSessionUpdatedListener {
        fun onNeedUpdateFeaturedSession()
    }

    private lateinit var processLifecycleListener: DefaultLifecycleObserver
    private var countersDisposable: Disposable? = null
    /**
     * Defaults to 300000 ms. A return from background keeps the new-session flag only when the
     * time away is strictly longer than this.
     */
    private var feedRetryLimit = TimeUnit.MINUTES.toMillis(5)

    /**
     * Set semantics, so adding the same listener twice registers it once.
     */
    private val listeners = ArraySet<OnFeaturedSessionUpdatedListener>()
    private var isNewSession = true
    /**
     * Starts at construction time, so the first counters update is measured against that moment
     * rather than against a real stop.
     */
    private var lastStopTimeMillis: Long = timeMillisProvider.provideMillis()

    init {
        initLifecycleObserver()
        LifecycleUtils.addObserver(processLifecycle, processLifecycleListener)
    }

    private fun onCountersUpdated(counters: Counters?) {
        // Resetting to zero marks the latest return as measured, so later emissions in the same
        // foreground period skip this check. Example with the 300000 ms limit: a stop at 1000000
        // and an update at 1400000 gives 400000, so the flag is kept. An update at 1200000 gives
        // 200000 and clears the flag.
        if (lastStopTimeMillis != 0L) { // if appeared from background
            // keep a new session only if the time spent in background exceeded the retry limit
            isNewSession = isNewSession &&
                (timeMillisProvider.provideMillis() - lastStopTimeMillis > feedRetryLimit)
            lastStopTimeMillis = 0
        }

        // With the criterion on, any new session notifies listeners whatever the counters are.
        // Otherwise featured must be positive, and a null from the error path never notifies. The
        // flag is not reset here, so each emission while it stays true notifies again.
        if (feedRetryCriterion.shouldRefreshFeed) {
            if (isNewSession) {
                listeners.forEach { it.onNeedUpdateFeaturedSession() }

            }
        } else if (isNewSession && counters != null && counters.featured > 0) {
            listeners.forEach { it.onNeedUpdateFeaturedSession() }
        }
    }

    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        // An intent with no extras always starts a new session.
        if(extras == null) {
            isNewSession = true
            return
        }
        // Any of these keys, or a deep link, clears the flag.
        isNewSession = !(
            extras.containsKey("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID") ||
                extras.containsKey("intent.start_fragment") ||
                extras.containsKey("intent.nonmenu.fragment") ||
                deepLinkingProcessor.isDeeplink(intent)
            )
    }

    private fun initLifecycleObserver() {
        processLifecycleListener = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                countersDisposable = countersDao.countersRx
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { counters: Counters? -> onCountersUpdated(counters) },
                        { onCountersUpdated(null) }
                    )
            }

            override fun onStop(owner: LifecycleOwner) {
                countersDisposable.safeDispose()
                lastStopTimeMillis = timeMillisProvider.provideMillis()
                isNewSession = true
            }
        }
    }

    fun addListener(listener: OnFeaturedSessionUpdatedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnFeaturedSessionUpdatedListener) {
        listeners.remove(listener)
    }

    /**
     * Called when the activity is destroyed: the process lifecycle outlives this activity-scoped
     * controller. The removal is posted after the posted registration, so it finds the observer.
     */
    fun destroy() {
        LifecycleUtils.removeObserver(processLifecycle, processLifecycleListener)
        countersDisposable.safeDispose()
    }

    @VisibleForTesting
    fun setFeedRetryLimit(millis: Long) {
        feedRetryLimit = millis
    }
}
