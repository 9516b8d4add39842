/*
 * Runs one AdMob interstitial load for the on-start flow. loadAd waits for the Google SDK,
 * requestAd calls InterstitialAd.load, and each load callback goes through finishWithProgress
 * before the ad is shown or the failure is dispatched. The timeout job, coroutine scope and
 * executorListener belong to AdOnStartLoader and are also used by the view, which cancels the
 * timeout when it closes. The loaded interstitial is held in AdmobInterstitialAdSaver until it is
 * dismissed or handleTimeout clears it, so tryShowingAdAfterOpenApp can show it once the loading
 * screen appears.
 */
package mobi.garlavel.interstitial.onstart.loader.progress

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.app.logs.logAdOnStart
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.AdmobTimeoutBeforeInitializationCriterion
import mobi.garlavel.interstitial.onstart.AdmobInterstitialOnStartExperimentManager
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label.Exit
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label.SetProgress
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AdFailedToLoad
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AdFailedToShow
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AddAdToTappedList
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.OnAdReadyToShow
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.ProgressEnded
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Loads the AdMob interstitial while the on-start progress shows, and shows it once the loading
 * screen is up, like InterstitialMaxLoader does for MAX. Every outcome goes to the store through
 * executorListener; a load that ends after the shared timeout fired is ignored.
 */
class InterstitialAdmobLoader(
    private val experimentManager: AdmobInterstitialOnStartExperimentManager,
    dispatchersProvider: CoroutinesDispatchersProvider,
    private val admobAdAnalytics: AdmobAdAnalytics,
    private val interstitialOnStartManager: AdOnStartManager,
    private val watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
    private val admobInterstitialAdSaver: AdmobInterstitialAdSaver,
    private val interstitialProgressBarCriterion: InterstitialProgressBarCriterion,
    private val admobTimeoutBeforeInitializationCriterion: AdmobTimeoutBeforeInitializationCriterion,
    bannerAdController: BannerAdController,
    activity: FragmentActivity,
) : AdOnStartLoader(
    dispatchersProvider,
    interstitialProgressBarCriterion,
    admobAdAnalytics,
    bannerAdController,
    activity
) {

    /**
     * Kept so that a second loadAd disposes the pending SDK initialization subscription and does
     * not trigger a second ad request.
     */
    private var initDisposable: Disposable? = null

    override fun loadAd(getState: () -> InterstitialStore.State) {
        // Begins the on-start freeze. It ends in onAdDismissedFullScreenContent or when the view
        // closes.
        interstitialOnStartManager.onAdOnStartFreezeStarted()
        // When the timeout-before-init criterion is on, startTimeOutBeforeInitIfNeeded owns the
        // timeout, so it is not started again here.
        if (!admobTimeoutBeforeInitializationCriterion.isTimeoutBeforeInitializationEnabled) {
            startTimeout(experimentManager.loadTimeout)
        }
        initDisposable?.dispose()
        // Results are observed on the main thread, so InterstitialAd.load and every
        // executorListener dispatch happen there.
        initDisposable = LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.GOOGLE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logAdOnStart("start google interstitial requestAd")
                requestAd(getState)
            }, {
                // An initialization error goes straight to the store as AdFailedToLoad. The
                // timeout keeps running and no progress step is taken.
                SoftAssert.fail("Google not init on admob interstitial loader")
                executorListener?.callDispatch(AdFailedToLoad("Google not init on admob interstitial loader"))
            })
    }

    private fun requestAd(getState: () -> InterstitialStore.State) {
        // The request is built by GoogleUtils with the activity's CCPA consent string in its
        // network extras.
        val adRequest = GoogleUtils.createAdRequestWithNetworkExtrasBundle(GoogleUtils.getIabCcpaConsentString(activity)).build()
        try {
            InterstitialAd.load(activity, experimentManager.adUnit, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    logAdOnStart("admob interstitial failed to load: ${loadAdError.message}")
                    // isCompleted is also true for a timeout job that was cancelled and has
                    // finished. So a late failure, after the timeout fired or after close()
                    // cancelled it, stops here after the log line. A null job does not stop it.
                    if (timeoutJob?.isCompleted == true) return
                    progressBarCompleted("onAdFailedToLoad")
                    // Cancelling the timeout here keeps it from firing after this result has been
                    // handled.
                    timeoutJob?.cancel()
                    // latencyMs and tierNameAdapter come from the last adapter response. Each is
                    // null if responseInfo is missing or its list is empty.
                    admobAdAnalytics.onAdmobAdNetworkFailed(
                        adPlacement = "on_start",
                        errorInfo = loadAdError.toString(),
                        errorInfoMessage = loadAdError.message,
                        type = "interstitial",
                        latencyMs = loadAdError.responseInfo?.adapterResponses?.lastOrNull()?.latencyMillis,
                        tierNameAdapter = loadAdError.responseInfo?.adapterResponses?.lastOrNull()?.adapterClassName
                    )
                    // With the progress bar on, AdFailedToLoad is dispatched 500 ms after
                    // SetProgress(100) is published.
                    finishWithProgress { executorListener?.callDispatch(AdFailedToLoad(loadAdError.toString())) }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // A late load is dropped here, before analytics, so the interstitial is never
                    // saved or shown.
                    if (timeoutJob?.isCompleted == true) return
                    progressBarCompleted("onAdLoaded")
                    timeoutJob?.cancel()
                    admobAdAnalytics.onAdmobAdLoaded(
                        adPlacement = "on_start",
                        adapterClassName = interstitialAd.responseInfo.mediationAdapterClassName,
                        responseInfoLatencyMs = interstitialAd.responseInfo.loadedAdapterResponseInfo?.latencyMillis,
                        type = "interstitial"
                    )
                    // Listeners are set before show can be called, so no full-screen event is
                    // missed.
                    setUpCallbacks(interstitialAd, getState)
                    // Because getState() is evaluated inside the lambda, with the progress bar on
                    // the state is read 500 ms after loading. A loading screen that appeared
                    // during that wait is then seen as shown.
                    finishWithProgress { showLoadedAd(interstitialAd, getState()) }
                }
            })
        } catch (e: Exception) {
            // An exception thrown by InterstitialAd.load itself is logged as a timed-out network
            // event, and the failure is dispatched without the 500 ms wait.
            admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "interstitial", e.message)
            timeoutJob?.cancel()
            progressBarCompleted("error while create request")
            executorListener?.callDispatch(AdFailedToLoad(e.message))
        }
    }

    /**
     * With the progress bar on, it is pushed to 100 and the action follows 500 ms later.
     */
    private fun finishWithProgress(action: () -> Unit) {
        if (interstitialProgressBarCriterion.isInterstitialProgressBarEnabled) {
            executorListener?.callPublish(SetProgress(100))
            // The action runs in scope, so if scope is cancelled during the delay, the action is
            // skipped.
            scope.launch {
                delay(500)
                action()
            }
        } else {
            action()
        }
    }

    private fun setUpCallbacks(ad: InterstitialAd, getState: () -> InterstitialStore.State) {
        // Paid values are reported as a Double of valueMicros, for example 2500 micros as 2500.0.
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
            override fun onAdShowedFullScreenContent() {
                // Marks the ad as showing for the watchdog. onAdHidden on dismissal ends it.
                watchdogAdManager.onAdShowing()
                executorListener?.callDispatch(ProgressEnded)
            }

            // Impressions are tagged realtime_load, together with appOpenedType from the base
            // class.
            override fun onAdImpression() {
                admobAdAnalytics.onAdmobAdShown(
                    adPlacement = "on_start",
                    adapterClassName = ad.responseInfo.mediationAdapterClassName,
                    type = "interstitial",
                    viewedType = "realtime_load",
                    appOpened = appOpenedType
                )
            }

            override fun onAdClicked() {
                val responseId = ad.responseInfo.responseId.toString()
                // The response id is the deduplication key. Once the store holds it in tappedList,
                // repeated clicks on the same interstitial send no more analytics.
                if (getState().tappedList.contains(responseId)) return
                admobAdAnalytics.onAdmobAdClicked(
                    adPlacement = "on_start",
                    adClassName = ad.responseInfo.mediationAdapterClassName,
                    type = "interstitial"
                )
                executorListener?.callDispatch(AddAdToTappedList(responseId))
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // After a show failure only AdFailedToShow is dispatched. The saved ad and the
                // freeze stay as they are.
                SoftAssert.fail("AdmobInterstitial onAdFailedToShowFullScreenContent error: ${error.message}")
                admobAdAnalytics.onAdmobAdFailedToShow()
                executorListener?.callDispatch(AdFailedToShow(error.toString()))
            }

            override fun onAdDismissedFullScreenContent() {
                watchdogAdManager.onAdHidden()
                // With the saver cleared, tryShowingAdAfterOpenApp cannot show this interstitial a
                // second time.
                admobInterstitialAdSaver.ad = null
                // The freeze from loadAd is finished before Exit is published for the view to
                // close.
                interstitialOnStartManager.onAdOnStartFreezeFinished()
                executorListener?.callPublish(Exit)
            }
        }
    }

    /**
     * Saved even when it cannot be shown yet, so tryShowingAdAfterOpenApp can show it later.
     */
    private fun showLoadedAd(ad: InterstitialAd, state: InterstitialStore.State) {
        // Hides the banner while the interstitial takes over. close() in the view restores it.
        bannerAdController.setAdVisible(View.GONE)
        executorListener?.callDispatch(OnAdReadyToShow)
        admobInterstitialAdSaver.ad = ad
        // If the loading screen is not up in this snapshot, the interstitial stays saved for
        // tryShowingAdAfterOpenApp.
        if (state.isLoadingScreenIsShowed) {
            ad.show(activity)
        }
    }

    override fun startTimeOutBeforeInitIfNeeded() {
        if (admobTimeoutBeforeInitializationCriterion.isTimeoutBeforeInitializationEnabled) {
            logAdOnStart("timeoutJob before init start")
            // Uses the same loadTimeout as loadAd, so only the start moment depends on the
            // criterion.
            startTimeout(experimentManager.loadTimeout)
        }
    }

    override fun tryShowingAdAfterOpenApp(state: () -> InterstitialStore.State) {
        // Does nothing unless the store reports both a ready ad and a shown loading screen. Each
        // state() call reads the current state.
        if (state().isAdReadyToShow && state().isLoadingScreenIsShowed) {
            val ad = admobInterstitialAdSaver.ad
            if (ad != null) {
                ad.show(activity)
            } else {
                executorListener?.callPublish(Exit)
            }
        }
    }

    override fun handleTimeout() {
        // After a timeout the saved interstitial is dropped, so no later call can show it.
        admobInterstitialAdSaver.ad = null
    }
}
