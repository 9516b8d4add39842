/*
 * Loads AdMob interstitials and shows them when an action click or the content counter calls for
 * one, keeping at most one loaded ad in loadedAd. attach stores the activity, starts collecting
 * the click-state and content-counter flows, and runs Google initialization, whose emissions start
 * loadAd. Each load races a timeout job; a failure or timeout schedules a retry with a growing
 * delay, and success resets the delay chain. showAd clears loadedAd and installs callbacks. For
 * most action types the next load starts as soon as the ad shows, but the app-left flow waits
 * until the user comes back. detach cancels the shared scope, which stops every collector and
 * pending job.
 */
package mobi.garlavel.interstitial.action.main.real

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.collection.ArraySet
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.InterstitialActionExperiment
import mobi.garlavel.app.settings.entities.experiments.InterstitialOnDepthWithFacebookExperiment
import mobi.garlavel.common.mobi.garlavel.interstitial.action.main.interfaces.InterstitialFullScreenHelper
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.action.criterions.AppLeftKillingCriterion
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.ContentCounterController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController
import mobi.garlavel.interstitial.action.main.interfaces.OnAppLeftListener
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.interstitial.action.model.InterstitialLoadingState
import mobi.garlavel.interstitial.action.utils.InterstitialActionLogger
import mobi.garlavel.interstitial.action.utils.InterstitialActionToastController
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonRemoveListener
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.main.ad.BannerAdController

/**
 * Controller for interstitial action on content, loads ads and controls
 * states of loading progress and various ad click actions
 */
class RealInterstitialInActionAdController @Inject constructor(
    experimentsHelper: GarlaVelAppExperimentsHelper,
    prefs: Prefs,
    @Named("app_google_initializer") private val googleInitializer: GoogleInitializer,
    private val contentCounterController: ContentCounterController,
    private val actionClickController: InterstitialActionClickController,
    private val actionLoadingController: InterstitialActionLoadingController,
    private val admobAnalytics: AdmobAdAnalytics,
    private val bannerAdController: BannerAdController,
    private val actionCriterion: InterstitialActionCriterion,
    private val appLeftKillingCriterion: AppLeftKillingCriterion,
    private val onButtonCriterion: InterstitialOnButtonCriterion,
    private val application: Application,
    private val fullScreenHelper: InterstitialFullScreenHelper,
    private val cooldownManager: AdOnStartCooldownManager
) : InterstitialInActionAdController {

    /**
     * ArraySet ignores duplicate adds, so a listener registered twice is notified once and removed
     * by a single remove call.
     */
    private val appLeftListeners = ArraySet<OnAppLeftListener>()
    private val buttonRemoveListeners = ArraySet<InterstitialOnButtonRemoveListener>()

    private val retryDelays = listOf(1000L, 3000L, 5000L, 25000L, 60000L, 300000L) //1s, 3s, 5s, 25s 1min 5min
    private val depthWithFacebookExperiment: InterstitialOnDepthWithFacebookExperiment = experimentsHelper.interstitialOnDepthWithFacebookExperiment
    private val backgroundInitialization: Boolean = experimentsHelper.backgroundThreadGoogleInitialization.isEnabled
    /**
     * Holds ads whose click was already reported, so repeated clicks on one ad reach analytics
     * only once; detach empties it.
     */
    private val shownAds = ArrayList<InterstitialAd?>()
    private val actionExperiment: InterstitialActionExperiment = experimentsHelper.interstitialAction

    private val toastController = InterstitialActionToastController()
    private val logger = InterstitialActionLogger()

    /**
     * Tracks the app-left ad's lifecycle. onActivityStopped sets appLeftAdStopped, which later
     * decides whether the app reloads or is force-closed.
     */
    private val activityLifecycleCallback = object : SimpleActivityLifecycleCallback() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // Only ad activities from AdMob or AppLovin count, and only while an app-left ad is
            // showing; resuming them refreshes the app-left cooldown flag.
            if (appLeftAdShowing && (activity is AdActivity || activity is AppLovinFullscreenActivity)) {
                cooldownManager.setAppLeftInterstitialShowRecently(true)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Only the attached activity counts. Stopping it while the app-left ad is showing
            // means the user really left the app instead of just closing the ad.
            if (activity == activityReference?.get() && appLeftAdShowing) {
                appLeftAdStopped = true
            }
        }
    }
    private var scope = MainScope()

    private var retryJob: Job? = null
    private var retryIndex = 0
    private var loading = false
    private var loadTimeoutJob: Job? = null
    private var mediationAdapterClassName: String? = null
    /**
     * Tag passed to logging and analytics during loading and showing; it defaults to "on_action"
     * and is set per action type when an ad is shown.
     */
    private var placement: String = "on_action"
    private var appLeftAdStopped = false
    private var appLeftAdShowing = false
    private var adAppLeftClicked = false
    private var appLeftActionClicked = false

    private var loadedAd: InterstitialAd? = null
    private var activityReference: WeakReference<Activity>? = null
    private var currentActionType: InterstitialActionType = InterstitialActionType.None

    init {
        // Clears any pending action when the controller is created.
        actionClickController.dropInterstitialAction()

        if (actionCriterion.isInterstitialInDepthWithFacebookEnabled()) {
            // When the stored interval differs from the experiment's, the counter is reset. For
            // example, stored 5 and experiment 8 drops the counter and stores 8. On a first run
            // there is no stored key, so getLong gives 0 and the interval is only saved.
            if (prefs.getLong(INTERSTITIAL_IN_DEPTH_INSERT_RATE, 0L) != depthWithFacebookExperiment.showInterval) {
                if (prefs.has(INTERSTITIAL_IN_DEPTH_INSERT_RATE)) {
                    contentCounterController.dropContentCounter()
                }
                prefs.putLong(INTERSTITIAL_IN_DEPTH_INSERT_RATE, depthWithFacebookExperiment.showInterval)
            }
        }
    }

    private fun observeActionState() {
        actionClickController
            .actionStateFlow
            .filter {
                // States are compared by equality, so only the AppLeft variants of AdsViewed and
                // the AppLeft and OnButton variants of DoingDefaultContentAction get through; all
                // clicks and default states pass.
                it is InterstitialActionState.ActionClicked ||
                        it is InterstitialActionState.DefaultState ||
                        it == InterstitialActionState.AdsViewed(InterstitialActionType.AppLeft) ||
                        it == InterstitialActionState.DoingDefaultContentAction(InterstitialActionType.AppLeft) ||
                        it == InterstitialActionState.DoingDefaultContentAction(InterstitialActionType.OnButton)
            }.onEach {
                when {
                    it is InterstitialActionState.ActionClicked -> {
                        handleActionClicked(it)
                    }
                    // A return to the default state with an ad ready resets the placement tag for
                    // the next show.
                    it is InterstitialActionState.DefaultState &&
                            loadedAd != null -> {
                        placement = "on_action"
                    }
                    it == InterstitialActionState.AdsViewed(InterstitialActionType.AppLeft) -> {
                        // If the attached activity was stopped while the app-left ad showed, the
                        // flags are cleared, the state is restored and a new ad is loaded, because
                        // no load was started when that ad showed. Otherwise listeners are told to
                        // close the app.
                        actionClickController.dropAdShowedAction()
                        if (appLeftAdStopped) {
                            appLeftAdShowing = false
                            appLeftAdStopped = false
                            actionClickController.setStateRestored(true)
                            loadAd()
                        } else {
                            appLeftListeners.forEach { listener ->
                                listener.forceClosingApp()
                            }
                        }
                    }
                    // No ad was available for the app-left action, so the default action, closing
                    // the app, goes ahead.
                    it == InterstitialActionState.DoingDefaultContentAction(InterstitialActionType.AppLeft) -> {
                        appLeftListeners.forEach { listener ->
                            listener.forceClosingApp()
                        }
                    }
                    it == InterstitialActionState.DoingDefaultContentAction(InterstitialActionType.OnButton) -> {
                        closeButtonItems()
                    }
                }
            }.launchIn(scope)
    }

    /**
     * Tells every registered listener to close its on-button item. This is used after an on-button
     * ad is dismissed or fails to show, and on request.
     */
    private fun closeButtonItems() = buttonRemoveListeners.forEach { listener ->
        listener.closeInterstitialOnButtonItem()
    }

    /**
     * Every new counter value is checked against the experiment interval; the counter is only
     * reset by showAd or the init block.
     */
    private fun observeContentCounter() {
        contentCounterController
            .contentStateFlow
            .onEach { counter: Long ->
                handleContentCounter(counter)
            }.launchIn(scope)
    }

    /**
     * Shows ad if it is loaded based on action clicked
     */
    private fun handleActionClicked(action: InterstitialActionState.ActionClicked) {
        // With an ad ready, the app-left click flag is cleared and the ad is shown. Without one,
        // the action is dropped and the controller is told to run the content's default action
        // instead.
        if (loadedAd != null) {
            appLeftActionClicked = false
            placement = getPlacementOfCurrentType(action.actionType)
            currentActionType = action.actionType
            showAd()
        } else {
            actionClickController.dropInterstitialAction()
            actionClickController.doingDefaultContentAction(action)
        }
    }

    /**
     * Shows ad if there is enough content viewed by user
     */
    private fun handleContentCounter(counter: Long) {
        // Example: with showInterval 10, counter 10 and a loaded ad, a feed ad is shown and showAd
        // resets the counter. At counter 9, or with no ad, nothing happens.
        if (counter >= depthWithFacebookExperiment.showInterval && loadedAd != null) {
            placement = "in_feed"
            currentActionType = InterstitialActionType.Feed
            showAd()
        }
    }

    /**
     * Tries to load an ad after specified delay
     */
    private fun scheduleRetry() {
        // Only one retry can be pending; a new failure replaces the old wait.
        retryJob?.cancel()
        // The delay reported here is read before the index moves. The first failure after a
        // success reports 1000 ms.
        actionLoadingController.setCurrentRetry(retryDelays[retryIndex])
        retryJob = scope.launch {
            retryLoadAfterDelay(retryDelays[retryIndex])
        }
        // The index stops at the last entry, so a long run of failures keeps retrying at 300000 ms
        // until a load succeeds and onAdLoaded resets it to 0.
        if (retryIndex < retryDelays.size - 1) {
            retryIndex++
        }
        // Clears any ad still held, so no stale ad is shown while the retry waits.
        loading = false
        loadedAd = null
    }

    /**
     * Load an ad
     */
    private fun loadAd() {
        logger.onAdStartLoading(placement)
        // Without a live activity the load is abandoned with a soft assertion, and no timeout or
        // retry is set up.
        val activity = activityReference?.get() ?: return SoftAssert.fail("Activity is null")
        loading = true
        actionLoadingController.setLoadingState(InterstitialLoadingState.InterstitialLoadingNow)

        // The CCPA consent string read from the activity goes into the request's network extras.
        // The HTTP timeout uses the same experiment value as the coroutine timeout below.
        val consentString = GoogleUtils.getIabCcpaConsentString(activity)
        val adRequest = GoogleUtils.createAdRequestWithNetworkExtrasBundle(consentString)
            .setHttpTimeoutMillis(actionExperiment.loadAdTimeout.toInt())
            .build()

        admobAnalytics.onAdmobAdNetworkRequested(AD_TYPE)

        scope.launch {
            // The timeout job races the load callback. Once it has completed, both callbacks
            // ignore any late result, so a slow response cannot overwrite the retry state.
            loadTimeoutJob = launch {
                delay(actionExperiment.loadAdTimeout)
                logger.onAdNetworkTimeout(placement)
                admobAnalytics.onAdmobAdNetworkTimedOut(placement, AD_TYPE)
                scheduleRetry()
            }

            InterstitialAd.load(activity, actionExperiment.adUnit, adRequest, AdLoadCallback())
        }
    }

    /**
     * Initializes google ads and loads ad
     */
    private fun initializeAndLoad() {
        // Every emission of the initialization observable triggers a load. With the experiment on,
        // initialization runs on the IO scheduler, while collection stays in the main scope.
        var initializationObservable = googleInitializer.runInitialization()
        if (backgroundInitialization) {
            initializationObservable = initializationObservable.subscribeOn(Schedulers.io())
        }
        initializationObservable
            .asFlow()
            .onEach {
                loadAd()
            }.launchIn(scope)
    }

    /**
     * coroutineScope suspends until the child finishes, so the retryJob that calls this stays
     * active through the delay and the load call, and cancelling it stops the pending load.
     */
    private suspend fun retryLoadAfterDelay(retryDelay: Long) {
        logger.onAdRunRetryLoading(retryDelay)
        coroutineScope {
            launch(Dispatchers.Main.immediate) {
                delay(retryDelay)
                loadAd()
            }
        }
    }

    private fun showAd() {
        // Nothing happens if the activity is gone or no ad is loaded; the ad stays in loadedAd
        // until a later trigger.
        activityReference
            ?.get()
            ?.takeIf {
                loadedAd != null
            }?.let { activity ->
                logger.onAdShowing(placement)
                // Full-screen mode is removed and the banner is hidden while the interstitial is
                // up; FullScreenCallback restores both on dismissal.
                fullScreenHelper.removeFullScreenIfNeeded(activity)

                bannerAdController.setAdVisible(View.GONE)
                loadedAd?.apply {
                    // The callbacks are set before show so no event is missed. FullScreenCallback
                    // captures loadedAd on creation, so it has to be built before loadedAd is
                    // cleared below.
                    fullScreenContentCallback = FullScreenCallback()
                    onPaidEventListener = PaidEventListener()
                    show(activity)
                    activity.overridePendingTransition(R.anim.slide_in_to_left_long, 0)
                }
                // Clearing the field stops the same ad from being shown twice; the next ad arrives
                // through onAdShowedFullScreenContent or a retry.
                loadedAd = null

                // Only feed ads reset the content counter, so action-triggered ads do not affect
                // feed pacing.
                if (actionCriterion.isInterstitialInDepthWithFacebookEnabled() &&
                    currentActionType == InterstitialActionType.Feed
                ) {
                    contentCounterController.dropContentCounter()
                }

                // If any action-based interstitial criterion is enabled, the triggering action is
                // cleared after the show.
                if (actionCriterion.isInterstitialOnSaveEnabled() ||
                    actionCriterion.isInterstitialOnRepublishingEnabled() ||
                    actionCriterion.isInterstitialOnAppLeftEnabled() ||
                    actionCriterion.isInterstitialOnShareEnabled() ||
                    onButtonCriterion.isInterstitialButtonElementCanBeShown()
                ) {
                    actionClickController.dropInterstitialAction()
                }
                placement = "on_action"
            }
    }

    /**
     * The when is used as an expression, so every action type needs a branch here. AfterSharing
     * and BeforeSharing share the "on_share" tag.
     */
    fun getPlacementOfCurrentType(currentActionType: InterstitialActionType): String {
        return when (currentActionType) {
            InterstitialActionType.AfterSharing,
            is InterstitialActionType.BeforeSharing -> "on_share"
            InterstitialActionType.Feed -> "in_feed"
            InterstitialActionType.None -> "on_action"
            InterstitialActionType.AppLeft -> "on_app_left"
            is InterstitialActionType.Republishing -> "on_repub"
            is InterstitialActionType.Save -> "on_save"
            InterstitialActionType.OnButton -> "on_button"
        }
    }

    /**
     * Exposes the internal scope; after detach it is cancelled.
     */
    val controllerScope: CoroutineScope
        get() = scope

    override val isAdAppLeftClicked: Boolean
        get() = adAppLeftClicked

    override val actionAppLeftClicked: Boolean
        get() = appLeftActionClicked

    /**
     * The activity has to be stored before initializeAndLoad, because loadAd reads it and gives up
     * without it.
     */
    override fun attach(activity: Activity) {
        activityReference = WeakReference(activity)
        observeContentCounter()
        observeActionState()
        initializeAndLoad()
        application.registerActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    /**
     * Cancelling the scope stops both flow collectors, the initialization collector, and any
     * pending timeout or retry job.
     */
    override fun detach() {
        shownAds.clear()
        scope.cancel()
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
        activityReference = null
    }

    override fun addAppLeftListener(listener: OnAppLeftListener) {
        appLeftListeners.add(listener)
    }

    override fun removeAppLeftListener(listener: OnAppLeftListener) {
        appLeftListeners.remove(listener)
    }

    override fun addButtonRemoveListener(listener: InterstitialOnButtonRemoveListener) {
        buttonRemoveListeners.add(listener)
    }

    override fun removeButtonRemoveListener(listener: InterstitialOnButtonRemoveListener) {
        buttonRemoveListeners.remove(listener)
    }

    /**
     * Stays true until a click is handled with a loaded ad.
     */
    override fun setActionAppLeftClicked() {
        appLeftActionClicked = true
    }

    /**
     * Closes on-button items at once, outside the ad dismissal path.
     */
    override fun setReserveButtonRemove() {
        closeButtonItems()
    }

    private inner class AdLoadCallback : InterstitialAdLoadCallback() {

        override fun onAdFailedToLoad(loadAdError: LoadAdError) = with(loadAdError) {
            // A completed timeout job means the timeout already scheduled a retry, so the late
            // failure is dropped. A cancelled or still-running job lets it through.
            if (loadTimeoutJob?.isCompleted != true) {
                loadTimeoutJob?.cancel()

                // Latency and adapter come from the last adapter response and may be null when the
                // error has no response info.
                val latency = responseInfo?.adapterResponses?.lastOrNull()?.latencyMillis
                val adapterClassName = responseInfo?.adapterResponses?.lastOrNull()?.adapterClassName
                admobAnalytics.onAdmobAdNetworkFailed(placement, toString(), message, AD_TYPE, latency, adapterClassName)
                logger.onAdLoadFailed(placement, loadAdError)
                scheduleRetry()
            }
        }

        /**
         * Results that arrive after the timeout are discarded. A new request is already pending at
         * that point.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            if (loadTimeoutJob?.isCompleted != true) {
                loadTimeoutJob?.cancel()
                // Cancels any pending retry so the ready ad is not replaced by another load.
                retryJob?.cancel()
                // Stored for the click, impression and paid-event reports of this ad once it is
                // shown.
                mediationAdapterClassName = ad.responseInfo.mediationAdapterClassName
                val latency = ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis
                admobAnalytics.onAdmobAdLoaded(placement, mediationAdapterClassName, latency, AD_TYPE)
                actionLoadingController.setLoadingState(InterstitialLoadingState.InterstitialLoaded)
                loading = false
                // Resets the backoff so the next failure starts again at the first delay.
                retryIndex = 0

                loadedAd = ad
                logger.onAdLoaded(ad, placement)
            }
        }
    }

    private inner class FullScreenCallback : FullScreenContentCallback() {

        // Created in showAd before loadedAd is cleared, so this holds the ad being shown.
        private val shownAd: InterstitialAd? = loadedAd

        override fun onAdClicked() {
            // Example: two clicks on one ad send one click report. adAppLeftClicked is only set
            // when the killing criterion is on and the ad came from the app-left action.
            if (!shownAds.contains(shownAd)) {
                logger.onAdClicked(getPlacementOfCurrentType(currentActionType))
                admobAnalytics.onAdmobAdClicked(getPlacementOfCurrentType(currentActionType), mediationAdapterClassName, AD_TYPE)
                if (appLeftKillingCriterion.appLeftKillingCriterionEnabled() &&
                    currentActionType == InterstitialActionType.AppLeft
                ) {
                    adAppLeftClicked = true
                }
                shownAds.add(shownAd)
            }
        }

        override fun onAdDismissedFullScreenContent() {
            // On-button ads close their button items on dismissal. Full-screen mode and the banner
            // hidden in showAd are restored as well.
            if (currentActionType == InterstitialActionType.OnButton) {
                closeButtonItems()
            }
            activityReference?.get()?.let {
                fullScreenHelper.makeFullScreenIfNeeded(it)
            }

            bannerAdController.setAdVisible(View.VISIBLE)
            // Reports the viewed state with the current type. observeActionState reacts to
            // AdsViewed(AppLeft) when it comes back on actionStateFlow.
            actionClickController.adViewed(InterstitialActionState.AdsViewed(currentActionType))
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Showing failed, so a replacement load starts at once. On-button items are closed as
            // on dismissal.
            loadAd()
            if (currentActionType == InterstitialActionType.OnButton) {
                closeButtonItems()
            }
            logger.onAdShowFailed(getPlacementOfCurrentType(currentActionType), adError)

        }

        override fun onAdImpression() {
            logger.onAdImpression(getPlacementOfCurrentType(currentActionType))

            admobAnalytics.onAdmobAdShown(getPlacementOfCurrentType(currentActionType), mediationAdapterClassName, AD_TYPE)
        }

        /**
         * Non-app-left ads preload the next ad right away. The app-left ad only sets the showing
         * flag and cooldown, and its reload is decided later in observeActionState.
         */
        override fun onAdShowedFullScreenContent() {
            if (currentActionType != InterstitialActionType.AppLeft) {
                loadAd()
            } else {
                cooldownManager.setAppLeftInterstitialShowRecently(true)
                appLeftAdShowing = true
            }

            activityReference?.get()?.let { activity ->
                toastController.showToast(activity, currentActionType)
            }
        }
    }

    private inner class PaidEventListener : OnPaidEventListener {
        /**
         * Revenue is passed on in micros together with its precision type and the adapter of the
         * last loaded ad.
         */
        override fun onPaidEvent(adValue: AdValue) {
            logger.onAdPaid(getPlacementOfCurrentType(currentActionType))

            admobAnalytics.onAdmobAdPaid(
                getPlacementOfCurrentType(currentActionType),
                adValue.valueMicros,
                adValue.precisionType,
                mediationAdapterClassName,
                AD_TYPE
            )
        }
    }

    companion object {
        /**
         * Pref key that stores the in-depth show interval last applied, read and written in the
         * init block.
         */
        private const val INTERSTITIAL_IN_DEPTH_INSERT_RATE = "mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_INSERT_RATE"
        private const val AD_TYPE = "interstitial"
    }
}
