package mobi.garlavel.interstitial.onstart.loader.cache

import android.app.Activity
import android.os.SystemClock

import co.`milavia`.bricks.app.logs.logAdOnStart

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Keeps one on-start ad loaded in advance, so a warm start can show it at once. A failed load is
 * retried after a growing pause; a cached ad older than its lifetime is dropped and loaded again.
 */
abstract class AdOnStartCacheLoader {

    protected val scope = CoroutineScope(SupervisorJob())
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Fires when a load takes too long; its completion tells the load callbacks they came late.
     */
    protected var timeoutJob: Job? = null
    protected var retryJob: Job? = null

    /**
     * True from the moment a load is decided until it ends, so no second load starts meanwhile.
     */
    protected var isCacheAdLoading = false

    /**
     * When the cached ad was loaded (elapsed realtime, ms); 0 while none is. A loaded ad starts the
     * retry pauses over.
     */
    protected var loadedTime = 0L
        set(value) {
            field = value
            if (value != 0L) {
                retryIndex = 0
            }
        }

    /**
     * Response ids of the ads already clicked, so each ad's click is reported once.
     */
    protected var tappedList: List<String> = emptyList()

    private var retryIndex = 0

    abstract fun loadAd(activity: Activity)

    abstract fun loadAdWithDelay(activity: Activity)

    abstract fun showAd(activity: Activity, bannerAdController: BannerAdController)

    abstract fun clearAd()

    abstract fun hasColdInterstitial(): Boolean

    /**
     * True when no ad is cached or the cached one is older than [lifetimeMs]; an old ad is then
     * dropped and a new one loaded after [delayBeforeLoadingMs].
     */
    open fun isLoadedAdExpired(
        activity: Activity,
        lifetimeMs: Long,
        delayBeforeLoadingMs: Long,
        adOnStartCacheLoader: AdOnStartCacheLoader,
        dispatchersProvider: CoroutinesDispatchersProvider
    ): Boolean {
        if (loadedTime == 0L) {
            return true
        }
        val isExpired = SystemClock.elapsedRealtime() - loadedTime > lifetimeMs
        if (isExpired) {
            logAdOnStart("cached ad expired, load a new one")
            adOnStartCacheLoader.clearAd()
            loadedTime = 0L
            if (!isCacheAdLoading) {
                isCacheAdLoading = true
                scope.launch(dispatchersProvider.mainDispatcher) {
                    delay(delayBeforeLoadingMs)
                    adOnStartCacheLoader.loadAd(activity)
                }
            }
        }
        return isExpired
    }

    /**
     * The load failed (or timed out): the next one is tried after 1 s, 3 s, 5 s, 25 s, 1 min, then
     * every 5 min. A successful load cancels the pending retry and starts the pauses over.
     */
    open fun handleAdOnStartLoadFailed(
        activity: Activity,
        adOnStartCacheLoader: AdOnStartCacheLoader,
        dispatchersProvider: CoroutinesDispatchersProvider
    ) {
        isCacheAdLoading = false
        loadedTime = 0L
        retryJob?.cancel()
        val retryDelay = RETRY_DELAYS_MS[retryIndex]
        if (retryIndex < RETRY_DELAYS_MS.size - 1) {
            retryIndex++
        }
        logAdOnStart("load failed, retry in $retryDelay ms")
        retryJob = scope.launch(dispatchersProvider.mainDispatcher) {
            delay(retryDelay)
            isCacheAdLoading = true
            adOnStartCacheLoader.loadAd(activity)
        }
    }

    private companion object {
        val RETRY_DELAYS_MS = listOf(1000L, 3000L, 5000L, 25000L, 60000L, 300000L)
    }
}
