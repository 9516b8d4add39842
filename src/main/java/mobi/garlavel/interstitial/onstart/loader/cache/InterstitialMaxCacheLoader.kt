/*
 * Loads, caches and shows one AppLovin MAX interstitial for the app-start flow. loadAd first makes
 * sure the SDK is initialized, then requestAd builds a fresh MaxInterstitialAd, arms a timeout
 * coroutine and starts loading, with the listener reporting analytics and setting the cooldown
 * manager's cache-loaded flag. A creation exception, the timeout firing and a load failure all end
 * in handleAdOnStartLoadFailed, which drops the ad. showAd freezes the start manager and hands the
 * ad to adSaver; onAdHidden or onAdDisplayFailed then lifts the freeze and loads the next ad.
 * isCacheAdLoading, timeoutJob, retryJob, loadedTime, tappedList, scope and compositeDisposable
 * come from the base class and are shared with it.
 */
package mobi.garlavel.interstitial.onstart.loader.cache

import android.app.Activity
import android.os.SystemClock
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.app.logs.logAdOnStart
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.bundle.createBundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject

class InterstitialMaxCacheLoader @Inject constructor(
    private val config: MaxInterstitialSeparatedActivityConfig,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val analytics: AdmobAdAnalytics,
    private val onStartManager: AdOnStartManager,
    private val watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
    private val adSaver: MaxInterstitialAdSaver,
    private val cooldownManager: AdOnStartCooldownManager
) : AdOnStartCacheLoader() {

    /**
     * The current ad, or null when none is cached or being requested; loadAdWithDelay treats a
     * non-null value as "already have one".
     */
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * The initialization result is not used; success alone triggers the request.
     */
    private fun onSdkInitialized(activity: Activity, result: Any?) {
        logAdOnStart("start max requestAd")
        requestAd(activity)
    }

    /**
     * Clearing the loading flag lets a later loadAdWithDelay call try again; no retry is scheduled
     * here.
     */
    private fun onSdkInitFailed(error: Throwable) {
        SoftAssert.fail("Max not init on interstitial controller")
        isCacheAdLoading = false
    }

    private fun requestAd(activity: Activity) {
        // The previous ad is destroyed before a new one is built, so only the newest ad's listener
        // keeps reporting.
        interstitialAd?.destroy()
        interstitialAd = null
        // The flag stays false until onAdLoaded sets it for this new request.
        cooldownManager.setCacheAdLoaded(false)
        logAdOnStart("default timeoutJob start")
        // The timer starts before the SDK and ad are created, so the catch block below must cancel
        // it.
        startTimeoutJob(config.maxLoadTimeout, activity)
        try {
            val adUnitId = config.maxAdUnit
            val sdk = AppLovinSdk.getInstance(
                config.maxSdkKey,
                AppLovinSdkSettings(activity),
                activity
            )
            sdk.settings.isMuted = true
            // The extra parameter is given the same ad unit id the ad is created with.
            sdk.settings.setExtraParameter("disable_b2b_ad_unit_ids", config.maxAdUnit)
            interstitialAd = MaxInterstitialAd(adUnitId, sdk, activity)
        } catch (e: java.lang.Exception) {
            // A creation error is reported as a timed-out request with the exception message, then
            // goes through the shared failure path; the return skips attaching a listener and
            // loading.
            analytics.onAdmobAdNetworkTimedOut("on_start", "interstitial", e.message)
            timeoutJob?.cancel()
            handleAdOnStartLoadFailed(activity, this, dispatchersProvider)
            return
        }
        interstitialAd?.apply {
            setListener(object : MaxAdListener {
                override fun onAdClicked(ad: MaxAd?) {
                    // A null creativeId turns into the string "null" through toString, so all
                    // clicks without an id share one entry in tappedList.
                    val creativeId = ad?.creativeId
                    // Each creative is reported as clicked only once
                    if (!tappedList.contains(creativeId.toString())) {
                        logAdOnStart("Max interstitial ad: clicked")
                        analytics.onAdmobAdClicked(
                            "on_start",
                            analytics.createMaxTierName(ad),
                            "interstitial",
                            creativeId
                        )
                        // tappedList is replaced with a new list that includes this creative,
                        // rather than changed in place.
                        tappedList = tappedList + creativeId.toString()
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd?, adError: MaxError?) {
                    logAdOnStart(
                        "Max interstitial ad: onAdFailedToShowFullScreenContent, adError = $adError"
                    )
                    SoftAssert.fail("MaxInterstitial onAdFailedToShowFullScreenContent error: " + adError?.message)
                    // After a failed display, the saved ad is cleared and a new load starts before
                    // the start-screen freeze is lifted.
                    adSaver.ad = null
                    loadAd(activity)
                    onStartManager.onAdOnStartFreezeFinished()
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    logAdOnStart("Max interstitial ad: showed")
                    watchdogAdManager.onAdShowing()
                    analytics.onAdmobAdShown(
                        "on_start",
                        analytics.createMaxTierName(ad),
                        "interstitial",
                        ad?.creativeId,
                        "cache",
                        "warm"
                    )
                }

                override fun onAdHidden(ad: MaxAd?) {
                    logAdOnStart("Max interstitial ad: viewed and closed")
                    // After a full view, the interval is reset and the show time saved; then the
                    // next ad is loaded and the freeze lifted.
                    cooldownManager.dropInterval()
                    watchdogAdManager.onAdHidden()
                    adSaver.ad = null
                    logAdOnStart("saveLastShowTime by cache interstitial time = ${System.currentTimeMillis()}")
                    config.saveLastShowTime()
                    loadAd(activity)
                    onStartManager.onAdOnStartFreezeFinished()
                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    logAdOnStart("max ad interstitial failed to load: ${error?.message}")
                    isCacheAdLoading = false
                    // A cancelled or fired timer counts as completed, so results that arrive after
                    // the timeout path has run are ignored. A missing timer lets them through.
                    if (timeoutJob?.isCompleted != true) {
                        timeoutJob?.cancel()
                        logAdOnStart("timeoutJob cancel")
                        // Of the failing responses with positive latency, all but the last are
                        // sent as separate request failures. For example, failing responses A, B
                        // and C send A and B here, and C's network is reported below.
                        error?.waterfall?.networkResponses?.filter { it.error != null && it.latencyMillis > 0L }
                            ?.dropLast(1)?.forEach { networkResponse ->
                                analytics.onAdmobAdRequestedFail(
                                    "on_start",
                                    "interstitial",
                                    networkResponse.mediatedNetwork.name + " Interstitial MAX",
                                    networkResponse.latencyMillis,
                                    networkResponse.error.message.toString()
                                )
                            }
                        // The network name and latency come from the last response in the
                        // unfiltered waterfall.
                        val networks = error?.waterfall?.networkResponses?.lastOrNull()?.mediatedNetwork?.name
                        val latencyMillis = error?.waterfall?.networkResponses?.lastOrNull()?.latencyMillis
                        val adNetworkName = networks?.let { "$it Interstitial MAX" }
                        analytics.onAdmobAdNetworkFailed(
                            "on_start",
                            error.toString(),
                            error?.message,
                            "interstitial",
                            latencyMillis,
                            adNetworkName
                        )
                        handleAdOnStartLoadFailed(activity, this@InterstitialMaxCacheLoader, dispatchersProvider)
                    }
                }

                override fun onAdLoaded(ad: MaxAd?) {
                    logAdOnStart("max interstitial ad loaded: ${ad?.waterfall?.networkResponses}")
                    isCacheAdLoading = false
                    if (timeoutJob?.isCompleted != true) {
                        timeoutJob?.cancel()
                        retryJob?.cancel()
                        logAdOnStart("timeoutJob cancel")
                        // On success, every failing response with positive latency is reported;
                        // unlike the failure path, none are dropped, because the winning network
                        // is not among them.
                        ad?.waterfall?.networkResponses?.filter { it.error != null && it.latencyMillis > 0L }
                            ?.forEach { networkResponse ->
                                analytics.onAdmobAdRequestedFail(
                                    "on_start",
                                    "interstitial",
                                    networkResponse.mediatedNetwork.name + " Interstitial MAX",
                                    networkResponse.latencyMillis,
                                    networkResponse.error.message.toString()
                                )
                            }
                        analytics.onAdmobAdLoaded("on_start",
                            analytics.createMaxTierName(ad),
                            ad?.waterfall?.loadedAd?.waterfall?.latencyMillis,
                            "interstitial",
                            ad?.creativeId
                        )
                        // The cache-loaded flag is set only for a load that beat the timer.
                        cooldownManager.setCacheAdLoaded(true)
                        // elapsedRealtime is monotonic, so the recorded load time is not affected
                        // by wall-clock changes.
                        loadedTime = SystemClock.elapsedRealtime()
                    }
                }
            })
            // Each revenue callback is forwarded as a paid event.
            setRevenueListener { ad -> reportPaidEvent(ad) }
        }
        logAdOnStart("Max interstitial ad: start max loading")
        // Reached only after the try block assigned a new ad.
        interstitialAd!!.loadAd()
    }

    private fun reportPaidEvent(ad: MaxAd) {
        logAdOnStart("Max interstitial ad: onPaidEvent")
        // The second value is passed as null for MAX ads.
        analytics.onAdmobAdPaid(
            "on_start",
            ad.revenue,
            null,
            analytics.createMaxTierName(ad),
            "interstitial"
        )
    }

    private fun startTimeoutJob(timer: Long, activity: Activity) {
        // Each call counts one network request, whether it ends in load, failure or timeout.
        analytics.onAdmobAdNetworkRequested("interstitial")
        // Any earlier timer is cancelled, so at most one timeout is pending per loader.
        timeoutJob?.cancel()
        timeoutJob = scope.launch(dispatchersProvider.mainDispatcher) {
            logAdOnStart("Timeout starting = $timer")
            // If the listener cancels the job first, this delay ends with cancellation and none of
            // the lines below run.
            delay(timer)
            interstitialAd!!.destroy()
            cooldownManager.setCacheAdLoaded(false)
            analytics.onAdmobAdNetworkTimedOut("on_start", "interstitial")
            logAdOnStart("close screen by timeout")
            handleAdOnStartLoadFailed(activity, this@InterstitialMaxCacheLoader, dispatchersProvider)
        }
    }

    /**
     * Drops the reference without calling destroy and marks the cache empty.
     */
    override fun clearAd() {
        interstitialAd = null
        cooldownManager.setCacheAdLoaded(false)
    }

    override fun handleAdOnStartLoadFailed(
        activity: Activity,
        adOnStartCacheLoader: AdOnStartCacheLoader,
        dispatchersProvider: CoroutinesDispatchersProvider
    ) {
        // The base handling runs first; then this loader forgets its ad so loadAdWithDelay can
        // request again.
        super.handleAdOnStartLoadFailed(activity, adOnStartCacheLoader, dispatchersProvider)
        interstitialAd = null
        cooldownManager.setCacheAdLoaded(false)
    }

    override fun loadAd(activity: Activity) {
        logAdOnStart("maxInitializer get initialization")
        // Clearing earlier subscriptions keeps a pending initialization from an older call from
        // also calling requestAd.
        compositeDisposable.clear()
        // The SDK key is passed in the bundle; the result is observed on the main thread, where
        // requestAd and the ad creation run.
        LazyInitializationsController.INSTANCE
                .ensureSDK(LazyInitializationsController.InitializationSDK.APPLOVIN, createBundle {
                    set(MaxInitializer.SDK_KEY, config.maxSdkKey)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onSdkInitialized(activity, result) })
                { error -> onSdkInitFailed(error) }
                .addToDisposable(compositeDisposable)
    }

    override fun loadAdWithDelay(activity: Activity) {
        // This guard avoids a second request while one is waiting out the delay, in flight, or
        // already loaded.
        if (isCacheAdLoading || interstitialAd != null) {
            logAdOnStart("cancel load because we have ad or requesting now!")
        } else {
            // The flag is set before the delay, so repeated calls during the wait are rejected
            // too; the load callbacks and onSdkInitFailed clear it.
            isCacheAdLoading = true
            logAdOnStart("start delay before loading to cache ")
            scope.launch(dispatchersProvider.mainDispatcher) {
                // The delay comes from config; loadAd runs on the main dispatcher after it.
                delay(config.delayBeforeLoadingInCacheMs)
                logAdOnStart("start loading after delay")
                loadAd(activity)
            }
        }
    }

    override fun showAd(activity: Activity, bannerAdController: BannerAdController) {
        // Does nothing when no ad is held.
        interstitialAd?.let {
            onStartManager.onAdOnStartFreezeStarted()
            bannerAdController.setAdVisible(View.GONE)
            // adSaver receives the ad before the readiness check, so it also holds an ad that
            // turns out not ready.
            adSaver.ad = it
            if (it.isReady) {
                it.showAd()
            } else {
                // If the ad is not ready yet, a reload starts and the freeze is lifted at once,
                // since no display callback will come.
                loadAd(activity)
                onStartManager.onAdOnStartFreezeFinished()
            }
        }
    }

    /**
     * A cold interstitial is offered only when the cache-only setting is off.
     */
    override fun hasColdInterstitial() = !config.isOnlyCashedEnabled
}
