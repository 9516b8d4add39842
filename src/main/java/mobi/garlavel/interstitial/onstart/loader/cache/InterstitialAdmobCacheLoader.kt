/*
 * Keeps one AdMob interstitial loaded in memory for app start, shows it on demand and reloads it
 * after it is dismissed or fails to show. A load goes from loadAdWithDelay (a configured delay) to
 * loadAd (waits for Google SDK initialization) to requestGoogleAd, which starts a timeout job and
 * then asks AdMob for an ad. The timeout job and the load callbacks race, and whichever side
 * finishes first decides the outcome. A loaded ad is stored in cachedAd and the cooldown manager
 * is told it exists; every failure path clears both. State such as isCacheAdLoading, timeoutJob,
 * retryJob, scope and tappedList is inherited from AdOnStartCacheLoader and is shared across these
 * calls.
 */
package mobi.garlavel.interstitial.onstart.loader.cache

import android.app.Activity
import android.os.SystemClock
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.app.logs.logAdOnStart
import co.`milavia`.bricks.utils.addToDisposable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * All AdMob work runs on the main dispatcher or the Android main thread, so the shared flags are
 * read and written from one thread.
 */
internal class InterstitialAdmobCacheLoader @Inject constructor(
    private val interstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val admobAdAnalytics: AdmobAdAnalytics,
    private val interstitialOnStartManager: AdOnStartManager,
    private val watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
    private val admobInterstitialAdSaver: AdmobInterstitialAdSaver,
    private val adOnStartCooldownManager: AdOnStartCooldownManager
) : AdOnStartCacheLoader() {

    /**
     * The ready-to-show ad, or null when none is cached; loadAdWithDelay and showAd both use it as
     * their gate.
     */
    private var cachedAd: InterstitialAd? = null

    /**
     * Clears any old ad and the loaded flag before the request, so a stale ad cannot be shown
     * while a new one is pending.
     */
    private fun requestGoogleAd(activity: Activity) {
        cachedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
        logAdOnStart("default timeoutJob start")
        // The timer starts before the load is issued, so it also covers the time spent building
        // the request.
        startTimeoutJob(interstitialConfig.loadTimeout, activity)
        scope.launch(dispatchersProvider.mainDispatcher) {

            val consentString = activity?.let { GoogleUtils.getIabCcpaConsentString(it) }
            val adRequest =
                GoogleUtils.createAdRequestWithNetworkExtrasBundle(consentString).build()

            // Only exceptions thrown while starting the load are caught here; load results arrive
            // later through the callback object.
            try {
                InterstitialAd.load(
                    activity,
                    interstitialConfig.adUnit,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // The loading flag is reset even when the timeout already won, so a
                            // later loadAdWithDelay can start a fresh load.
                            isCacheAdLoading = false
                            logAdOnStart("onAdFailedToLoad")
                            // A completed timeout job has already run the failure handling, so
                            // returning here avoids reporting and handling the failure twice.
                            if (timeoutJob?.isCompleted == true) {
                                return
                            }
                            timeoutJob?.cancel()
                            logAdOnStart("timeoutJob cancel")
                            admobAdAnalytics.onAdmobAdNetworkFailed(
                                adPlacement = "on_start",
                                errorInfo = loadAdError.toString(),
                                errorInfoMessage = loadAdError.message,
                                latencyMs = loadAdError.responseInfo?.adapterResponses?.lastOrNull()?.latencyMillis,
                                type = "interstitial",
                                tierNameAdapter = loadAdError.responseInfo?.adapterResponses?.lastOrNull()?.adapterClassName
                            )
                            logAdOnStart(
                                "Adapters ${loadAdError.responseInfo?.adapterResponses}"
                            )
                            // Picks adapters that errored after a real attempt; dropLast(1) skips
                            // the last one, already reported above as the network failure. For
                            // example, with failed tiers A, B, C, only A and B are reported as
                            // request failures.
                            loadAdError.responseInfo?.adapterResponses?.filter {
                                it.adError != null && it.latencyMillis > 0
                            }?.dropLast(1)?.forEach { failedAdapterResponse ->
                                admobAdAnalytics.onAdmobAdRequestedFail(
                                    adPlacement = "on_start",
                                    type = "interstitial",
                                    tierName = failedAdapterResponse.adapterClassName,
                                    tookMs = failedAdapterResponse.latencyMillis,
                                    errorMessage = failedAdapterResponse.adError?.message.toString()
                                )
                            }

                            handleAdOnStartLoadFailed(
                                activity,
                                this@InterstitialAdmobCacheLoader,
                                dispatchersProvider
                            )
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            isCacheAdLoading = false

                            // An ad that arrives after the timeout fired is dropped and never
                            // cached, because failure handling has already run.
                            if (timeoutJob?.isCompleted == true) {
                                return
                            }
                            timeoutJob?.cancel()
                            // A successful load also cancels any pending retry, so no retry
                            // request can replace this ad.
                            retryJob?.cancel()
                            logAdOnStart("timeoutJob cancel")

                            // No dropLast here, because the winning adapter has no error; every
                            // errored tier with a positive latency counts as a failed attempt.
                            interstitialAd.responseInfo.adapterResponses.filter {
                                it.adError != null && it.latencyMillis > 0
                            }.forEach { failedAdapterResponse ->
                                admobAdAnalytics.onAdmobAdRequestedFail(
                                    adPlacement = "on_start",
                                    type = "interstitial",
                                    tierName = failedAdapterResponse.adapterClassName,
                                    tookMs = failedAdapterResponse.latencyMillis,
                                    errorMessage = failedAdapterResponse.adError?.message.toString()
                                )
                            }

                            admobAdAnalytics.onAdmobAdLoaded(
                                adPlacement = "on_start",
                                adapterClassName = interstitialAd.responseInfo.mediationAdapterClassName,
                                responseInfoLatencyMs = interstitialAd.responseInfo.loadedAdapterResponseInfo?.latencyMillis,
                                type = "interstitial"
                            )

                            logAdOnStart("Interstitial loaded: ${interstitialAd.responseInfo.responseId}")
                            logAdOnStart("won =  ${interstitialAd.responseInfo.loadedAdapterResponseInfo?.adapterClassName}")
                            logAdOnStart("All adapters =  ${interstitialAd.responseInfo.adapterResponses}")

                            // Uses the monotonic clock, so the load time is not affected by
                            // wall-clock changes.
                            loadedTime = SystemClock.elapsedRealtime()

                            cachedAd = interstitialAd

                            // Set only after cachedAd is assigned, so anything reacting to the
                            // flag finds the ad already in place.
                            adOnStartCooldownManager.setCacheAdLoaded(true)
                        }
                    }
                )
            } catch (e: Exception) {
                // The synchronous failure is reported as a timeout event with the exception
                // message.
                admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "interstitial", e.message)
                cachedAd = null
                adOnStartCooldownManager.setCacheAdLoaded(false)
                // Cancels the timer so it cannot run the failure handling a second time.
                timeoutJob?.cancel()
                handleAdOnStartLoadFailed(
                    activity,
                    this@InterstitialAdmobCacheLoader,
                    dispatchersProvider
                )
            }
        }
    }

    /**
     * Records a network request, then after timer milliseconds, unless a callback cancelled it
     * first, reports a timeout and runs the failure handling.
     */
    private fun startTimeoutJob(timer: Long, activity: Activity) {
        admobAdAnalytics.onAdmobAdNetworkRequested("interstitial")
        timeoutJob = scope.launch(dispatchersProvider.mainDispatcher) {
            logAdOnStart("Timeout starting = $timer")
            delay(timer)
            admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "interstitial")
            logAdOnStart("close screen by timeout")
            handleAdOnStartLoadFailed(
                activity,
                this@InterstitialAdmobCacheLoader,
                dispatchersProvider
            )
        }
    }

    /**
     * Drops the cached ad without starting a new load.
     */
    override fun clearAd() {
        cachedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
    }

    /**
     * Runs the base failure handling first, then makes sure no ad stays cached and the cooldown
     * manager sees none.
     */
    override fun handleAdOnStartLoadFailed(
        activity: Activity,
        adOnStartCacheLoader: AdOnStartCacheLoader,
        dispatchersProvider: CoroutinesDispatchersProvider
    ) {
        super.handleAdOnStartLoadFailed(activity, adOnStartCacheLoader, dispatchersProvider)
        cachedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
    }

    /**
     * Waits for Google SDK initialization before requesting; isCacheAdLoading is not set here, so
     * callers set it themselves.
     */
    override fun loadAd(activity: Activity) {
        logAdOnStart("googleInitializer get initialization")
        // Disposes any earlier pending initialization subscription, so two overlapping loadAd
        // calls cannot issue two requests.
        compositeDisposable.clear()

        val disposable = LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.GOOGLE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logAdOnStart("start google requestAd")
                requestGoogleAd(activity)
            }, {
                // Initialization failed, so the loading flag is reset to allow a later attempt.
                isCacheAdLoading = false
                SoftAssert.fail("Google not init on admob interstitial controller")
                handleAdOnStartLoadFailed(
                    activity,
                    this@InterstitialAdmobCacheLoader,
                    dispatchersProvider
                )
            })

        disposable.addToDisposable(compositeDisposable)
    }

    /**
     * Starts a delayed load only when nothing is cached and nothing is loading. The flag is set at
     * once, so calls made during the delay are ignored.
     */
    override fun loadAdWithDelay(activity: Activity) {
        logAdOnStart("InterstitialAdmobCacheLoader loadAdWithDelay, activity = $activity")
        if (isCacheAdLoading.not() && cachedAd == null) {
            isCacheAdLoading = true
            logAdOnStart("start delay before loading to cache")
            scope.launch(dispatchersProvider.mainDispatcher) {
                delay(interstitialConfig.delayBeforeLoadingInCacheMs)
                logAdOnStart("start loading after delay")
                loadAd(activity)
            }
        } else {
            logAdOnStart("cancel load because we have ad or requesting now!")
        }
    }

    /**
     * Does nothing when no ad is cached. cachedAd is not cleared here; the reload after dismiss or
     * failure clears it in requestGoogleAd.
     */
    override fun showAd(activity: Activity, bannerAdController: BannerAdController) {
        val ad = cachedAd ?: return

        // The freeze started here is finished in both the dismiss callback and the failed-to-show
        // callback.
        interstitialOnStartManager.onAdOnStartFreezeStarted()
        ad.setOnPaidEventListener { adValue: AdValue ->
            admobAdAnalytics.onAdmobAdPaid(
                adPlacement = "on_start",
                adValueMicros = adValue.valueMicros.toDouble(),
                precisionType = adValue.precisionType,
                adClassName = ad.responseInfo.mediationAdapterClassName,
                type = "interstitial"
            )
        }

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Order matters: cooldown and watchdog are updated and the last show time is saved
                // before the reload starts, and the freeze ends last.
                adOnStartCooldownManager.dropInterval()
                watchdogAdManager.onAdHidden()
                admobInterstitialAdSaver.ad = null
                logAdOnStart("saveLastShowTime by cache interstitial time = ${System.currentTimeMillis()}")
                interstitialConfig.saveLastShowTime()
                // Marks loading before loadAd so that loadAdWithDelay calls during this reload are
                // skipped.
                isCacheAdLoading = true
                loadAd(activity)
                interstitialOnStartManager.onAdOnStartFreezeFinished()
            }

            override fun onAdClicked() {
                // Clicks are counted once per responseId; repeated taps on the same ad are not
                // reported again.
                if (tappedList.contains(ad.responseInfo.responseId).not()) {
                    admobAdAnalytics.onAdmobAdClicked(
                        adPlacement = "on_start",
                        adClassName = ad.responseInfo.mediationAdapterClassName,
                        type = "interstitial"
                    )
                    tappedList = tappedList + ad.responseInfo.responseId
                }
            }

            // The ad is released and a reload starts right away. No last show time is saved,
            // because nothing was shown.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                SoftAssert.fail("AdmobInterstitial onAdFailedToShowFullScreenContent error: ${error.message}, start loading")
                admobAdAnalytics.onAdmobAdFailedToShow()
                admobInterstitialAdSaver.ad = null
                isCacheAdLoading = true
                loadAd(activity)
                interstitialOnStartManager.onAdOnStartFreezeFinished()
            }

            // Tells the watchdog an ad is on screen, which pairs with onAdHidden in the dismiss
            // callback.
            override fun onAdImpression() {
                watchdogAdManager.onAdShowing()
                admobAdAnalytics.onAdmobAdShown(
                    adPlacement = "on_start",
                    adapterClassName = ad.responseInfo.mediationAdapterClassName,
                    type = "interstitial",
                    viewedType = "cache",
                    appOpened = "warm"
                )
            }
        }

        // The banner is hidden before the full-screen ad is shown.
        bannerAdController.setAdVisible(View.GONE)

        // The saver holds the ad while it is shown and is cleared on dismiss or failure to show.
        admobInterstitialAdSaver.ad = ad
        // The callbacks above must be attached before show so that paid, impression and dismiss
        // events are not missed.
        ad.show(activity)
    }

    /**
     * Reports a cold interstitial as available unless the config enables only-cached mode.
     */
    override fun hasColdInterstitial(): Boolean {
        return interstitialConfig.isOnlyCashedEnabled.not()
    }
}
