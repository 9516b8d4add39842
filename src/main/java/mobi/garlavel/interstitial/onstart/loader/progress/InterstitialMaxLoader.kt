/*
 * Loads and shows an AppLovin MAX interstitial for the app-start ad flow, reporting every outcome
 * to an InterstitialStore through executorListener as dispatched messages or published labels.
 * loadAd freezes the on-start manager, requests the AppLovin SDK from
 * LazyInitializationsController and then calls createAndLoadAd, which builds a MaxInterstitialAd
 * and attaches listeners for load, display, click, hide and revenue events. All of these share the
 * base class's timeoutJob: once it has completed, load results are ignored, and handleTimeout
 * releases the ad. A loaded ad is kept in maxInterstitialAdSaver so tryShowingAdAfterOpenApp can
 * show it later or publish Exit.
 */
package mobi.garlavel.interstitial.onstart.loader.progress

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.app.logs.logAdOnStart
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
import kotlinx.coroutines.rx2.asFlow

import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label.Exit
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label.SetProgress
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Label.ShowInterstitialMaxAd
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AdFailedToLoad
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AdFailedToShow
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.AddAdToTappedList
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.OnAdReadyToShow
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore.Message.ProgressEnded
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

import java.util.concurrent.CancellationException

/**
 * Most collaborators are passed straight to AdOnStartLoader. The config supplies the ad unit, SDK
 * key, cache flag and load timeout used throughout.
 */
class InterstitialMaxLoader(
    val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig,
    private val interstitialOnStartManager: AdOnStartManager,
    dispatchersProvider: CoroutinesDispatchersProvider,
    private val watchdogAdManager: WatchdogInterstitialAndRewardedAdManager,
    private val maxInterstitialAdSaver: MaxInterstitialAdSaver,
    private val interstitialProgressBarCriterion: InterstitialProgressBarCriterion,
    private val admobAdAnalytics: AdmobAdAnalytics,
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
     * Assigned only in createAndLoadAd. It stays null until then, or if creating the SDK or ad
     * throws.
     */
    var loadedMaxInterstitial: MaxInterstitialAd? = null

    private fun createAndLoadAd(
        activity: Activity,
        state: () -> InterstitialStore.State,
        bannerAdController: BannerAdController,
        appOpenTier: String?
    ) {
        // Any exception while getting the SDK or building the ad counts as a failed load. It is
        // reported as a network timeout, the timeout is cancelled, the progress bar is completed
        // and AdFailedToLoad is dispatched. The early return means no listeners are attached and
        // loadAd is never called.
        try {
            val adUnitId = maxInterstitialSeparatedActivityConfig.maxAdUnit
            val sdk = AppLovinSdk.getInstance(
                maxInterstitialSeparatedActivityConfig.maxSdkKey,
                AppLovinSdkSettings(activity),
                activity
            )

            // The ad unit id is passed under this extra parameter only when caching is enabled in
            // the config.
            if (maxInterstitialSeparatedActivityConfig.isCacheEnabled) {
                sdk.settings.setExtraParameter(
                    "disable_b2b_ad_unit_ids",
                    maxInterstitialSeparatedActivityConfig.maxAdUnit
                )
            }

            // Muting is set on the shared SDK settings before the interstitial is created with
            // that SDK.
            sdk.settings.isMuted = true
            loadedMaxInterstitial = MaxInterstitialAd(adUnitId, sdk, activity)
        } catch (e: Exception) {
            admobAdAnalytics.onAdmobAdNetworkTimedOut("on_start", "interstitial", e.message)
            timeoutJob?.cancel()
            progressBarCompleted("error while create request")
            executorListener?.callDispatch(AdFailedToLoad(e.message))
            return
        }
        // Every callback here reports to the store through executorListener, so they do nothing
        // while that listener is null.
        loadedMaxInterstitial?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                val wf = ad?.waterfall
                logAdOnStart("max interstitial ad loaded: ${wf?.networkResponses}")
                // If the timeout has already fired, the timeout path owns the outcome. A late load
                // is then logged only, not shown.
                if (timeoutJob?.isCompleted == true) {
                    return
                }
                progressBarCompleted("onAdLoaded")
                timeoutJob?.cancel()
                logAdOnStart("timeoutJob cancel")
                // Failed mediation attempts that actually ran (positive latency) are reported one
                // by one, labelled "<network name> Interstitial MAX", even though the waterfall
                // ended in a fill.
                wf?.networkResponses?.filter {
                    it.error != null && it.latencyMillis > 0
                }?.forEach { item ->
                    admobAdAnalytics.onAdmobAdRequestedFail(
                        "on_start",
                        "interstitial",
                        "${item.mediatedNetwork.name} Interstitial MAX",
                        item.latencyMillis,
                        item.error.message.toString()
                    )
                }

                // Latency is taken from the loaded ad's own waterfall, so it may be null when the
                // ad or its waterfall is missing.
                admobAdAnalytics.onAdmobAdLoaded(
                    "on_start",
                    admobAdAnalytics.createMaxTierName(ad),
                    ad?.waterfall?.loadedAd?.waterfall?.latencyMillis,
                    "interstitial",
                    ad?.creativeId
                )

                // With the progress bar enabled, it is pushed to 100 and the ad is shown 500 ms
                // later. Because state is a lambda, the loading-screen flag is read after that
                // delay, not at load time.
                if (interstitialProgressBarCriterion.isInterstitialProgressBarEnabled) {
                    executorListener?.callPublish(SetProgress(100))
                    scope.launch {
                        delay(500)
                        showLoadedAd(state(), bannerAdController)
                    }
                } else {
                    showLoadedAd(state(), bannerAdController)
                }
            }

            // A display failure is sent to the store as AdFailedToShow. SoftAssert only flags it
            // and does not stop the flow.
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                logAdOnStart("Max interstitial ad: onAdFailedToShowFullScreenContent, adError = $error")
                SoftAssert.fail("MaxInterstitial onAdFailedToShowFullScreenContent error: ${error?.message}")
                executorListener?.callDispatch(AdFailedToShow(error.toString()))
            }

            // Clearing the saver stops tryShowingAdAfterOpenApp from showing this already-closed
            // ad again. Exit then ends the on-start flow.
            override fun onAdHidden(ad: MaxAd?) {
                logAdOnStart("Max interstitial ad: viewed and closed")
                watchdogAdManager.onAdHidden()
                maxInterstitialAdSaver.ad = null
                executorListener?.callPublish(Exit)
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                logAdOnStart("max ad interstitial failed to load: ${error?.message}")
                // Same timeout guard as onAdLoaded: a failure that arrives after the timeout is
                // not reported a second time.
                if (timeoutJob?.isCompleted == true) {
                    return
                }
                progressBarCompleted("onAdFailedToLoad")
                // the last response is reported through onAdmobAdNetworkFailed below
                error?.waterfall?.networkResponses?.filter {
                    // Example: if responses A, B and C all failed with positive latency, A and B
                    // go through onAdmobAdRequestedFail, and C's latency and network name are sent
                    // by onAdmobAdNetworkFailed.
                    it.error != null && it.latencyMillis > 0
                }?.dropLast(1)?.forEach { item ->
                    admobAdAnalytics.onAdmobAdRequestedFail(
                        "on_start",
                        "interstitial",
                        "${item.mediatedNetwork.name} Interstitial MAX",
                        item.latencyMillis,
                        item.error.message.toString()
                    )
                }

                timeoutJob?.cancel()
                logAdOnStart("timeoutJob cancel")

                admobAdAnalytics.onAdmobAdNetworkFailed(
                    "on_start",
                    error.toString(),
                    error?.message,
                    "interstitial",
                    error?.waterfall?.networkResponses?.lastOrNull()?.latencyMillis,
                    error?.waterfall?.networkResponses?.lastOrNull()?.mediatedNetwork?.name?.let {
                        "$it Interstitial MAX"
                    },
                )

                // Mirrors the success path: the bar reaches 100, then AdFailedToLoad is dispatched
                // after 500 ms so the full bar can be seen.
                if (interstitialProgressBarCriterion.isInterstitialProgressBarEnabled) {
                    executorListener?.callPublish(SetProgress(100))
                    scope.launch {
                        delay(500)
                        executorListener?.callDispatch(AdFailedToLoad(error.toString()))
                    }
                } else {
                    executorListener?.callDispatch(AdFailedToLoad(error.toString()))
                }
            }

            override fun onAdClicked(ad: MaxAd?) {
                // Clicks are counted once per creative through the store's tappedList. A null
                // creativeId becomes the string "null", so all ads without an id share one entry.
                if (state().tappedList.contains(ad?.creativeId.toString())) return
                logAdOnStart("Max interstitial ad: clicked")
                admobAdAnalytics.onAdmobAdClicked(
                    "on_start",
                    admobAdAnalytics.createMaxTierName(ad),
                    "interstitial",
                    ad?.creativeId
                )
                executorListener?.callDispatch(AddAdToTappedList(ad?.creativeId.toString()))
            }

            // ProgressEnded is dispatched here, when the ad actually appears, not when it loads.
            // The watchdog is told an ad is on screen until onAdHidden.
            override fun onAdDisplayed(ad: MaxAd?) {
                logAdOnStart("Max interstitial ad: showed")
                watchdogAdManager.onAdShowing()
                executorListener?.callDispatch(ProgressEnded)
                admobAdAnalytics.onAdmobAdShown(
                    "on_start",
                    admobAdAnalytics.createMaxTierName(ad),
                    "interstitial",
                    ad?.creativeId, "realtime_load", appOpenTier
                )
            }
        })

        // Each paid event reports revenue with the tier name built from the same MaxAd.
        loadedMaxInterstitial?.setRevenueListener {
            logAdOnStart("Max interstitial ad: onPaidEvent")
            admobAdAnalytics.onAdmobAdPaid(
                "on_start",
                it.revenue,
                null,
                admobAdAnalytics.createMaxTierName(it),
                "interstitial"
            )
        }

        logAdOnStart("Max interstitial ad: start max loading")
        // The !! cannot fail here: the try block either assigned the ad or returned.
        loadedMaxInterstitial!!.loadAd()
    }

    /**
     * Hides the banner and marks the ad ready in the store. It saves the ad even when it cannot be
     * shown yet. It is shown now only if the loading screen is up and the ad is ready; otherwise
     * tryShowingAdAfterOpenApp can show it later from the saver.
     */
    private fun showLoadedAd(state: InterstitialStore.State, bannerAdController: BannerAdController) {
        val interstitial = loadedMaxInterstitial
        bannerAdController.setAdVisible(View.GONE)
        executorListener?.callDispatch(OnAdReadyToShow)
        maxInterstitialAdSaver.ad = interstitial
        if (interstitial != null) {
            if (state.isLoadingScreenIsShowed && interstitial.isReady) {
                executorListener?.callPublish(ShowInterstitialMaxAd(interstitial))
            }
        }
    }

    /**
     * The freeze starts before SDK initialization is requested, so the on-start manager is frozen
     * for the whole load.
     */
    override fun loadAd(getState: () -> InterstitialStore.State) {
        interstitialOnStartManager.onAdOnStartFreezeStarted()
        logAdOnStart("maxInitializer get initialization")

        scope.launch {
            // runCatching wraps the SDK request and its main-thread flow. Success leads to
            // createAndLoadAd; failure leads to AdFailedToLoad.
            runCatching {
                LazyInitializationsController.INSTANCE.ensureSDK(
                    LazyInitializationsController.InitializationSDK.APPLOVIN,
                    createBundle {
                        set(
                            MaxInitializer.SDK_KEY,
                            maxInterstitialSeparatedActivityConfig.maxSdkKey
                        )
                    }).observeOn(AndroidSchedulers.mainThread()).asFlow()
            }.onFailure {
                // cancellation is propagated instead of being reported as an init failure
                if (it is CancellationException) throw it
            }.onSuccess {
                // appOpenedType from the base class is passed through so onAdDisplayed can report
                // it with the shown event.
                logAdOnStart("start max requestAd")
                createAndLoadAd(
                    activity = activity,
                    state = getState,
                    bannerAdController = bannerAdController,
                    appOpenTier = appOpenedType
                )
            }.onFailure {
                // Reached only for non-cancellation failures, because the earlier onFailure
                // rethrows cancellation before this one runs.
                SoftAssert.fail("Max not init on interstitial controller")
                executorListener?.callDispatch(AdFailedToLoad("IMax not init on interstitial controller"))
            }
        }
    }

    /**
     * Starts the shared timeout before SDK initialization, so the limit also covers initialization
     * time.
     */
    override fun startTimeOutBeforeInitIfNeeded() {
        logAdOnStart("timeoutJob before init start")
        startTimeout(maxInterstitialSeparatedActivityConfig.maxLoadTimeout)
    }

    override fun tryShowingAdAfterOpenApp(state: () -> InterstitialStore.State) {
        // Both store flags must hold; otherwise nothing is published and the flow keeps waiting.
        if (state().isAdReadyToShow && state().isLoadingScreenIsShowed) {
            val ad = maxInterstitialAdSaver.ad
            // The saved ad may have been cleared by onAdHidden or may no longer be ready. In
            // either case the flow exits instead of showing it.
            if (ad?.isReady == true) {
                executorListener?.callPublish(ShowInterstitialMaxAd(ad))
            } else {
                executorListener?.callPublish(Exit)
            }
        }
    }

    /**
     * Destroys the interstitial created by createAndLoadAd once the timeout fires. The load
     * listeners above already ignore any later results through their timeoutJob check.
     */
    override fun handleTimeout() {
        loadedMaxInterstitial!!.destroy()
    }
}
