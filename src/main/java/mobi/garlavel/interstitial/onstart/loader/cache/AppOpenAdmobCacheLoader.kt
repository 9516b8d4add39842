/*
 * Keeps one AdMob app-open ad cached so it can be shown when the app comes back to the foreground,
 * and reports each load and show stage to analytics. A load runs from loadAdWithDelay (an optional
 * wait) to loadAd, which waits for Google SDK initialization, and then to requestGoogleAd, which
 * starts a timeout coroutine and calls AppOpenAd.load. Whichever finishes first, a load callback
 * or the timeout, decides the outcome, and the other is ignored through the shared timeout job.
 * The cached ad lives in loadedAd, its presence is mirrored into the cooldown manager's loaded
 * flag, and showAd uses the ad up and starts loading its replacement.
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
import com.google.android.gms.ads.appopen.AppOpenAd

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * The loading flag, timeout and retry jobs, scope, disposables, tap list and load time come from
 * the base class and are shared with its failure handling.
 */
class AppOpenAdmobCacheLoader @Inject constructor(
    private val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val admobAdAnalytics: AdmobAdAnalytics,
    private val adOnStartManager: AdOnStartManager,
    private val watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
    private val appOpenAdSaver: AdmobAppOpenAdSaver,
    private val adOnStartCooldownManager: AdOnStartCooldownManager,
) : AdOnStartCacheLoader() {

    /**
     * Holds the ad from the last successful load. It is null while a request is in flight, after
     * any failure, and after a shown ad is dismissed.
     */
    private var loadedAd: AppOpenAd? = null

    private fun onGoogleInitialized(activity: Activity, it: Any) {
        logAdOnStart("start google requestAd")
        requestGoogleAd(activity)
    }

    /**
     * Clears the loading flag so that a later loadAdWithDelay is not rejected, then goes through
     * the same failure path as a failed load.
     */
    private fun onGoogleInitFailed(activity: Activity, it: Throwable) {
        isCacheAdLoading = false
        SoftAssert.fail("Google not init on appOpen controller")
        handleAdOnStartLoadFailed(activity, this, dispatchersProvider)
    }

    /**
     * Drops any previous ad first, so the cooldown manager never reports a stale ad as loaded
     * while this request runs.
     */
    private fun requestGoogleAd(activity: Activity) {
        loadedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
        logAdOnStart("default timeoutJob start")
        // The timeout job is assigned before the load coroutine is launched, and the load callbacks
        // keep their own reference to this request's job.
        startTimeoutJob(appOpenSeparatedActivityConfig.loadTimeout, activity)
        // Captured locally so the callbacks check this request's timeout and not a job started by
        // a later request.
        val requestTimeoutJob = timeoutJob
        scope.launch(dispatchersProvider.mainDispatcher) {
            // The request carries the CCPA consent string as network extras and is built on the
            // main dispatcher before the load call.
            val iabCcpaConsentString = GoogleUtils.getIabCcpaConsentString(activity)
            val adRequest = GoogleUtils.createAdRequestWithNetworkExtrasBundle(iabCcpaConsentString).build()

            try {
                AppOpenAd.load(
                        activity, appOpenSeparatedActivityConfig.adUnit, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        isCacheAdLoading = false
                        logAdOnStart("onAdFailedToLoad")
                        // isCompleted becomes true once the timeout job has finished, whether it
                        // fired or was cancelled. In either case the failure was already handled,
                        // so a late callback does nothing more.
                        if (requestTimeoutJob?.isCompleted == true) return

                        requestTimeoutJob?.cancel()
                        logAdOnStart("timeoutJob cancel")

                        // The network failure event takes its latency and adapter class from the
                        // last adapter response, or null when the error has no response info.
                        admobAdAnalytics.onAdmobAdNetworkFailed(
                                "on_start",
                                error.toString(),
                                error.message,
                                "app_open",
                                error.responseInfo?.adapterResponses?.lastOrNull()?.latencyMillis,
                                error.responseInfo?.adapterResponses?.lastOrNull()?.adapterClassName
                        )

                        logAdOnStart("Adapters ${error.responseInfo?.adapterResponses}")
                        // Only adapters that failed after a positive latency are reported. The
                        // last of those filtered entries is dropped, so a list of three failed
                        // adapters yields two events.
                        error.responseInfo?.adapterResponses?.filter {
                            it.adError != null && it.latencyMillis > 0
                        }?.dropLast(1)?.forEach {
                            admobAdAnalytics.onAdmobAdRequestedFail(
                                    "on_start",
                                    "app_open",
                                    it.adapterClassName,
                                    it.latencyMillis,
                                    it.adError?.message.toString()
                            )
                        }

                        // The base handler runs through the override below, which also clears
                        // loadedAd and the cooldown flag.
                        handleAdOnStartLoadFailed(activity, this@AppOpenAdmobCacheLoader, dispatchersProvider)
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        isCacheAdLoading = false
                        // Same guard as in the failure callback: an ad that arrives after the
                        // timeout fired is not cached.
                        if (requestTimeoutJob?.isCompleted == true) return

                        requestTimeoutJob?.cancel()
                        // Cancels any pending retry from the base class, because a success makes
                        // it unnecessary.
                        retryJob?.cancel()
                        logAdOnStart("timeoutJob cancel")

                        // All failed adapters are reported here without dropping one, because the
                        // winning adapter has no error and is reported as loaded below.
                        ad.responseInfo.adapterResponses.filter {
                            it.adError != null && it.latencyMillis > 0
                        }.forEach {
                            admobAdAnalytics.onAdmobAdRequestedFail(
                                    "on_start",
                                    "app_open",
                                    it.adapterClassName,
                                    it.latencyMillis,
                                    it.adError?.message.toString()
                            )
                        }

                        admobAdAnalytics.onAdmobAdLoaded(
                                "on_start",
                                ad.responseInfo.mediationAdapterClassName,
                                ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis,
                                "app_open"
                        )

                        logAdOnStart("AppOpen loaded: ${ad.responseInfo.responseId}")
                        logAdOnStart("won =  ${ad.responseInfo.loadedAdapterResponseInfo?.adapterClassName}")
                        logAdOnStart("All adapters =  ${ad.responseInfo.adapterResponses}")

                        // The load time uses the monotonic elapsedRealtime clock, so it is not
                        // affected by wall-clock changes.
                        loadedTime = SystemClock.elapsedRealtime()
                        loadedAd = ad
                        // The cooldown manager is told the ad is loaded only after loadedAd is
                        // set, so both agree.
                        adOnStartCooldownManager.setCacheAdLoaded(true)
                    }
                })
            } catch (e: Exception) {
                // An exception thrown by the load call itself is reported as a network timeout
                // with its message. The ad is then cleared and the timeout cancelled, so the
                // failure is handled once here and not again by the timer.
                admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "app_open", e.message)
                loadedAd = null
                adOnStartCooldownManager.setCacheAdLoaded(false)
                requestTimeoutJob?.cancel()
                handleAdOnStartLoadFailed(activity, this@AppOpenAdmobCacheLoader, dispatchersProvider)
            }
        }
    }

    private fun onAdPaid(currentAd: AppOpenAd, adValue: AdValue) {
        admobAdAnalytics.onAdmobAdPaid(
                "on_start",
                adValue.valueMicros,
                adValue.precisionType,
                currentAd.responseInfo.mediationAdapterClassName,
                "app_open"
        )
    }

    /**
     * Sends the network-requested event at the start of each request.
     */
    private fun startTimeoutJob(loadTimeout: Long, activity: Activity) {
        admobAdAnalytics.onAdmobAdNetworkRequested("app_open")
        timeoutJob = scope.launch(dispatchersProvider.mainDispatcher) {
            logAdOnStart("Timeout starting = $loadTimeout")
            // If neither callback cancels the job within loadTimeout milliseconds, the request
            // counts as failed. After this the job completes, and any late callback returns early.
            delay(loadTimeout)
            admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "app_open")
            logAdOnStart("close screen by timeout")
            handleAdOnStartLoadFailed(activity, this@AppOpenAdmobCacheLoader, dispatchersProvider)
        }
    }

    /**
     * Keeps loadedAd and the cooldown manager's loaded flag in step.
     */
    override fun clearAd() {
        loadedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
    }

    /**
     * Every failure path reaches this handler, so the cached ad is always gone after a failure,
     * whatever the base class does.
     */
    override fun handleAdOnStartLoadFailed(
            activity: Activity,
            adOnStartCacheLoader: AdOnStartCacheLoader,
            dispatchersProvider: CoroutinesDispatchersProvider
    ) {
        super.handleAdOnStartLoadFailed(activity, adOnStartCacheLoader, dispatchersProvider)
        loadedAd = null
        adOnStartCooldownManager.setCacheAdLoaded(false)
    }

    override fun loadAd(activity: Activity) {
        logAdOnStart("googleInitializer get initialization")
        // Disposing earlier subscriptions keeps a pending SDK-init wait from an older call from
        // also starting a request.
        compositeDisposable.clear()

        LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.GOOGLE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onGoogleInitialized(activity, it)
                }, {
                    onGoogleInitFailed(activity, it)
                }).addToDisposable(compositeDisposable)
    }

    override fun loadAdWithDelay(activity: Activity) {
        // At most one request runs at a time, and no new load starts while an ad is cached. The
        // flag is set here, before the delay, so repeated calls during the wait are rejected.
        if (isCacheAdLoading || loadedAd != null) {
            logAdOnStart("cancel load because we have ad or requesting now!")
            return
        }
        isCacheAdLoading = true
        logAdOnStart("start delay before loading to cache")
        scope.launch(dispatchersProvider.mainDispatcher) {
            delay(appOpenSeparatedActivityConfig.delayBeforeLoadingInCacheMs)
            logAdOnStart("start loading after delay")
            loadAd(activity)
        }
    }

    /**
     * Does nothing when no ad is cached. Otherwise it marks the start of the freeze in
     * adOnStartManager, and each callback that ends the show marks its finish.
     */
    override fun showAd(activity: Activity, bannerAdController: BannerAdController) {
        val currentAd = loadedAd ?: return

        adOnStartManager.onAdOnStartFreezeStarted()
        currentAd.setOnPaidEventListener {
            onAdPaid(currentAd, it)
        }

        currentAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // On dismissal the cooldown interval is reset, the watchdog is told the ad is
                // hidden, and the saved and cached ad are dropped before the show time is stored.
                adOnStartCooldownManager.dropInterval()
                watchdogAdManager.onAdHidden()
                appOpenAdSaver.ad = null
                clearAd()

                logAdOnStart("saveLastShowTime by cache interstitial time = ${System.currentTimeMillis()}")
                appOpenSeparatedActivityConfig.saveLastShowTime()
                // Reloads right away through loadAd, skipping the delay and guard in
                // loadAdWithDelay. Setting the flag first makes delayed loads requested meanwhile
                // return early.
                isCacheAdLoading = true
                loadAd(activity)
                adOnStartManager.onAdOnStartFreezeFinished()
            }

            override fun onAdClicked() {
                // Clicks are reported once per response id, so repeated taps on the same ad send
                // one click event.
                if (!tappedList.contains(currentAd.responseInfo.responseId)) {
                    admobAdAnalytics.onAdmobAdClicked(
                            "on_start",
                            currentAd.responseInfo.mediationAdapterClassName,
                            "app_open"
                    )
                    tappedList += currentAd.responseInfo.responseId
                }
            }

            // loadedAd is not cleared here directly. The reload clears it once the SDK is ready
            // and requestGoogleAd starts.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                SoftAssert.fail("Admob AppOpen onAdFailedToShowFullScreenContent error: ${error.message}, start loading")
                admobAdAnalytics.onAdmobAdFailedToShow()
                appOpenAdSaver.ad = null
                isCacheAdLoading = true
                loadAd(activity)
                adOnStartManager.onAdOnStartFreezeFinished()
            }

            override fun onAdImpression() {
                // The impression tells the watchdog that a full-screen ad is showing and logs the
                // show as a cached, warm-start view.
                watchdogAdManager.onAdShowing()
                admobAdAnalytics.onAdmobAdShown(
                        "on_start",
                        currentAd.responseInfo.mediationAdapterClassName,
                        "app_open",
                        viewedType = "cache",
                        appOpened = "warm"
                )
            }
        }
        // The banner is hidden and the ad is kept in appOpenAdSaver before showing. The saved ad
        // is cleared again on dismissal or failure to show.
        bannerAdController.setAdVisible(View.GONE)
        appOpenAdSaver.ad = currentAd
        currentAd.show(activity)
    }

    /**
     * Returns false only when only-cached mode is enabled in the config.
     */
    override fun hasColdInterstitial(): Boolean {
        return !appOpenSeparatedActivityConfig.isOnlyCashedEnabled
    }

}
