/*
 * Drives an on-start interstitial ad flow where subclasses load, show and handle timeouts, while
 * this base runs a progress bar and a load timeout on a scope tied to the activity lifecycle.
 * Results leave only through the one attached listener, as store messages (callDispatch) and
 * labels such as SetProgress (callPublish). The ticker and the timeout share progressJobCompleted
 * and tickerProgressJob, so calling progressBarCompleted stops the ticker before 100% is
 * published. Attach a listener before starting either, because events sent without one are
 * dropped.
 */
package mobi.garlavel.interstitial.onstart.loader.interfaces

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import co.`milavia`.bricks.app.logs.logAdOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.kotlin.fastLazy

/**
 * Base abstract class responsible for on-start interstitial ad loading and its analytics; a custom interstitial ad service should provide its own implementation of this abstract class
 */
abstract class AdOnStartLoader(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val interstitialProgressBarCriterion: InterstitialProgressBarCriterion,
    private val admobAdAnalytics: AdmobAdAnalytics,
    val bannerAdController: BannerAdController,
    activity: FragmentActivity) : AdOnStartLoaderListenerController {

    protected val activity = activity
    /**
     * Shares the lifecycleScope's context and Job, so every coroutine launched here is cancelled
     * when the activity's lifecycle is destroyed.
     */
    val scope: CoroutineScope = CoroutineScope(activity.lifecycleScope.coroutineContext)
    var executorListener: AdOnStartLoaderListener? = null
    var timeoutJob: Job? = null
    var progressJobCompleted = false
    var tickerProgressJob: Job? = null
    /**
     * Read once from the launching intent on first access, and null when the extra is absent.
     */
    protected val appOpenedType: String? by fastLazy {
        activity.intent.getStringExtra("mobi.garlavel.interstitial.separatedActivity.APP_OPENED_TYPE")
    }

    abstract fun loadAd(getState: () -> InterstitialStore.State)

    abstract fun tryShowingAdAfterOpenApp(state: () -> InterstitialStore.State)

    abstract fun handleTimeout()

    /**
     * Does nothing when the progress bar is disabled; otherwise the flag makes any tick still
     * queued skip publishing.
     */
    fun progressBarCompleted(message: String) {
        if (interstitialProgressBarCriterion.isInterstitialProgressBarEnabled()) {
            logAdOnStart("Progressbar: completed by $message, set 100% state")
            progressJobCompleted = true
            tickerProgressJob?.cancel()
        }
    }

    fun startNewProgressTickerIfNeeded() {
        progressJobCompleted = false
        if (!interstitialProgressBarCriterion.isInterstitialProgressBarEnabled()) return
        val progressTimer = ticker(delayMillis = 500, initialDelayMillis = 0)
        // Spreads 90% over the configured time in 500 ms ticks: for 5000 ms, 5000 / 500 = 10 ticks
        // and 90 / 10 = 9% per tick, and because the first tick fires at once, the tenth tick
        // reaches 90.
        val progressStep = (90 / (interstitialProgressBarCriterion.interstitialProgressBarTime / 500)).toInt()
        var tickCount = 0
        logAdOnStart("Progressbar: currentTimer = ${interstitialProgressBarCriterion.interstitialProgressBarTime}, step = $progressStep, tickCount = $tickCount ")
        tickerProgressJob = scope.launch(context = dispatchersProvider.mainDispatcher) {
            progressTimer.consumeEach { event ->
                if (!progressJobCompleted) {
                    tickCount++
                    val currentProgress = progressStep * tickCount
                    // Holds at 90% and cancels this coroutine, which also cancels the ticker
                    // channel through consumeEach; reaching 100 is left to the timeout path or to
                    // other callers.
                    if (currentProgress >= 90) {
                        logAdOnStart("Progressbar: set 90% state, cancel progressbar ui job")
                        executorListener?.callPublish(InterstitialStore.Label.SetProgress(90))
                        cancel()
                    } else {
                        logAdOnStart("Progressbar: set $currentProgress % state")
                        executorListener?.callPublish(InterstitialStore.Label.SetProgress(currentProgress))
                    }
                }
            }
        }
    }

    fun startTimeout(timer: Long) {
        admobAdAnalytics.onAdmobAdNetworkRequested("interstitial")
        // Stored in timeoutJob so a holder can cancel it before the delay ends, and handleTimeout
        // runs first so the subclass can stop its own work.
        timeoutJob = scope.launch(context = dispatchersProvider.mainDispatcher) {
            logAdOnStart("Timeout starting = $timer")
            delay(timer)
            handleTimeout()
            admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "interstitial")
            logAdOnStart("close screen by timeout")
            if (interstitialProgressBarCriterion.isInterstitialProgressBarEnabled()) {
                progressBarCompleted("timeout")
                executorListener?.callPublish(InterstitialStore.Label.SetProgress(100))
                // Waits 500 ms after publishing 100% before dispatching the failure, so the full
                // bar is shown before the store reacts.
                scope.launch {
                    delay(500)
                    executorListener?.callDispatch(InterstitialStore.Message.AdFailedToLoad("Internal timeout"))
                }
            } else {
                executorListener?.callDispatch(InterstitialStore.Message.AdFailedToLoad("Internal timeout"))
            }
        }
    }

    /**
     * Holds a single listener, so adding one replaces any previous one.
     */
    override fun addInterstitialAdLoaderListener(listener: AdOnStartLoaderListener) {
        this.executorListener = listener
    }

    override fun removeInterstitialAdLoaderListener() {
        executorListener = null
    }
}
