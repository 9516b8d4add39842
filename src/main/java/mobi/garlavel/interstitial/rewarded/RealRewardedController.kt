/*
 * Keeps a small cache of rewarded interstitial ads loaded through the Google Mobile Ads SDK and
 * shows them on demand, reporting each load, show and reward step to rewardedStateFlow and to
 * analytics. attachWithCacheLimit stores the activity and the limit, then initSdk runs the Google
 * initializer and starts one collector on adsStateFlow. Every emission of that state makes
 * onAdsStateChanged load one more ad after a two-second pause while fewer ads are cached than the
 * limit, so loads, failures and shows all feed the same refill loop. showAd takes the oldest
 * cached ad, or loads or waits for one and then tries again.
 */
package mobi.garlavel.interstitial.rewarded

import android.app.Activity
import android.content.Context

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Named

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

import mobi.garlavel.R
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.interstitial.AdmobAdAnalytics

import timber.log.Timber

/**
 * timeoutSeconds caps each single load; adCacheSizeFromCriterion is both the starting limit and
 * the ceiling that every later limit is clamped to.
 */
class RealRewardedController(
    private val isBackgroundInitSdk: Boolean,
    @Named("app_google_initializer")
    private val googleInitializer: GoogleInitializer,
    private val interstitialAdAnalytics: AdmobAdAnalytics,
    private val context: Context,
    timeoutSeconds: Long,
    private val adCacheSizeFromCriterion: Long,
    private val adUnit: String,
    private val adPlacement: String
) : RewardedInterstitialController {

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, which is why the SDK callbacks emit inside scope.launch, and showAd can wait for the
     * next load result without seeing an old one.
     */
    override val rewardedStateFlow: MutableSharedFlow<RewardedState> = MutableSharedFlow()
    /**
     * MainScope runs on the main dispatcher, so the launched state writes, emits and timeout jobs
     * run there one at a time.
     */
    private val scope = MainScope()

    /**
     * Held weakly so the controller does not keep the activity alive; loading and showing give up
     * when it has been collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    private val timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds)

    /**
     * Set before a load suspends and cleared on success, failure or timeout, so a second load
     * during that time returns false at once.
     */
    private var isLoading = false

    /**
     * Response ids whose click was already reported, so each ad counts at most one click until
     * detach clears the list.
     */
    private val shownAdIds = mutableListOf<AdResponseId>()

    /**
     * Cached ads, oldest first, plus the limit on how many may still be cached; the starting limit
     * is not clamped.
     */
    private val adsStateFlow = MutableStateFlow(AdsState(ads = emptyList(), limit = adCacheSizeFromCriterion))

    /**
     * Removes the oldest ad and lowers the limit by one, so a shown ad uses up its slot instead of
     * being refilled: with 2 ads and limit 2, polling leaves 1 ad and limit 1, and the collector
     * does not load.
     */
    private fun pollCachedAd(): RewardedInterstitialAd? {
        val ad = adsStateFlow.value.ads.firstOrNull()
        if (ad != null) {
            updateAds(newAds = adsStateFlow.value.ads.drop(1), newLimit = adsStateFlow.value.limit - 1)
        }
        return ad
    }

    /**
     * On failure the unchanged state is emitted again; since AdsState never equals anything, the
     * collector treats it as new and tries again after the delay, repeating while the cache stays
     * under its limit.
     */
    private suspend fun ensureAdLoaded(): Boolean {
        val isAdLoaded = loadAd()
        if (!isAdLoaded) updateAds()
        return isAdLoaded
    }

    /**
     * Called by the single collector; while it suspends in the delay or the load, newer states are
     * conflated and only the latest is handled next.
     */
    private suspend fun onAdsStateChanged(state: AdsState) {
        val cachedAdsSize = state.ads.size
        Timber.tag(REWARDED_TAG).d("State is updated, ads count: $cachedAdsSize, limit ${state.limit}")

        // A limit of zero, from detach or a used-up budget, stops refilling here.
        if (cachedAdsSize >= state.limit) return

        Timber.tag(REWARDED_TAG).d("Start load ad to cache after $DELAY_LOAD_TO_CACHE_MLS mls")

        delay(DELAY_LOAD_TO_CACHE_MLS)

        ensureAdLoaded()
    }


    /**
     * Returns true only when an ad arrives before the timeout; a timeout job and the SDK callback
     * race, and whichever fires first resumes the suspension.
     */
    private suspend fun loadAd(): Boolean {
        if (isLoading) return false
        val activity = activityRef?.get()

        if (activity == null) {
            SoftAssert.fail("Activity is null")
            return false
        }

        // Set before suspending so that overlapping calls from showAd and the collector do not
        // start a second request.
        isLoading = true
        return suspendCoroutine { continuationResult ->
            val timeoutJob = scope.launch {
                delay(timeoutMillis)
                isLoading = false
                Timber.tag(REWARDED_TAG).d("Ad failed timeout")
                interstitialAdAnalytics.onAdmobAdNetworkTimedOut(adPlacement, "rewarded_interstitial")
                rewardedStateFlow.emit(RewardedState.LoadState.AdFailedTimeout())
                continuationResult.resume(false)
            }

            // The CCPA consent string is read from the activity and carried in the request's
            // network extras.
            val consentString = GoogleUtils.getIabCcpaConsentString(activity)
            val adRequest = GoogleUtils.createAdRequestWithNetworkExtrasBundle(consentString).build()
            Timber.tag(REWARDED_TAG).d("Rewarded ad: start loading")
            interstitialAdAnalytics.onAdmobAdNetworkRequested("rewarded_interstitial")

            scope.launch {
                RewardedInterstitialAd.load(
                    context,
                    adUnit,
                    adRequest,
                    object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // A timeout that already fired has completed the job, so a late
                            // failure is dropped and the continuation is not resumed a second
                            // time.
                            if (timeoutJob.isCompleted) return
                            timeoutJob.cancel()
                            Timber.tag(REWARDED_TAG).d("Rewarded ad failed to load: ${adError.message}")
                            isLoading = false
                            scope.launch {
                                rewardedStateFlow.emit(RewardedState.LoadState.AdFailedToLoad(adError.responseInfo?.responseId))
                            }
                            interstitialAdAnalytics.onAdmobAdNetworkFailed(
                                adPlacement,
                                adError.toString(),
                                adError.message,
                                "rewarded_interstitial",
                                adError.responseInfo?.adapterResponses?.lastOrNull()?.latencyMillis,
                                adError.responseInfo?.adapterResponses?.lastOrNull()?.adapterClassName
                            )
                            continuationResult.resume(false)
                        }

                        // Same guard as the failure path: an ad that arrives after the timeout is
                        // ignored and never cached.
                        override fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {
                            if (timeoutJob.isCompleted) return
                            timeoutJob.cancel()
                            Timber.tag(REWARDED_TAG).d("Rewarded ad loaded: ${interstitialAd.responseInfo.adapterResponses}")

                            scope.launch {
                                rewardedStateFlow.emit(RewardedState.LoadState.AdLoaded(interstitialAd.responseInfo.responseId))
                            }
                            interstitialAdAnalytics.onAdmobAdLoaded(
                                adPlacement,
                                TIER_NAME,
                                interstitialAd.responseInfo.loadedAdapterResponseInfo?.latencyMillis,
                                "rewarded_interstitial"
                            )

                            isLoading = false

                            // Appending emits a new state, which wakes the collector to load the
                            // next ad while the cache is still under its limit.
                            updateAds(
                                newAds = adsStateFlow.value.ads + listOf(interstitialAd)
                            )
                            continuationResult.resume(true)
                        }
                    }
                )
            }
        }
    }

    /**
     * Each initializer emission announces SdkInitialized and then starts collecting the cache
     * state; with isBackgroundInitSdk the initialization is subscribed on the IO scheduler.
     */
    private fun initSdk() {
        Timber.tag(REWARDED_TAG).d("Rewarded ad: start google Initializer init")

        googleInitializer
            .runInitialization()
            .let {
                if (isBackgroundInitSdk) it.subscribeOn(Schedulers.io()) else it
            }.asFlow()
            .onEach {
                rewardedStateFlow.emit(RewardedState.SdkInitialized)

                collectAdsState()
            }
            .launchIn(scope)
    }

    /**
     * Collecting a StateFlow does not end, so this suspends for as long as the scope lives; a
     * later initSdk from another attach finds the subscriber and returns.
     */
    private suspend fun collectAdsState() {
        if (adsStateFlow.subscriptionCount.value > 0) return

        adsStateFlow.collect(::onAdsStateChanged)
    }

    /**
     * The limit is updated before the checks, so attaching with zero still stops refilling; while
     * a load is running the SDK is not initialised again.
     */
    override fun attachWithCacheLimit(activity: Activity, adCacheLimit: Long) {
        this.activityRef = WeakReference(activity)

        updateAds(newLimit = adCacheLimit)

        if (isLoading) return

        if (adCacheLimit <= 0) {
            Timber.tag(REWARDED_TAG).d("Exceeded the limit for viewing ads, sdk will not be initialized")
            return
        }

        initSdk()
    }

    /**
     * Only stops refilling and resets click tracking; cached ads and the activity reference stay.
     */
    override fun detach() {
        updateAds(newLimit = 0)
        shownAdIds.clear()
    }

    /**
     * Recurses until it either shows an ad or a load fails.
     */
    override suspend fun showAd() {
        val cachedAd = pollCachedAd()

        if (cachedAd != null) {
            showLoadedAd(cachedAd)
            return
        }

        // When a load is already running, the else branch waits for its next LoadState event
        // (loaded, failed or timed out) instead of starting another.
        if (!isLoading) {
            val isAdLoaded = ensureAdLoaded()

            // A successful load has only queued its cache write through updateAds, so the code
            // below waits for a non-empty state before the recursive call polls it.
            if (!isAdLoaded) return

            // Suspend execution until the cache state is refreshed
            adsStateFlow
                .filter { it.ads.isNotEmpty() }
                .first()
        } else {
            // Suspend execution until last load process is complete
            rewardedStateFlow
                .filter { it is RewardedState.LoadState }
                .first()
        }

        // recursive request to display the cached ad
        showAd()
    }

    /**
     * The ad was already taken out of the cache by pollCachedAd, so if the activity is gone the ad
     * is dropped.
     */
    private fun showLoadedAd(ad: RewardedInterstitialAd) {
        val activity = activityRef?.get()
        if (activity == null) {
            Assert.fail("showInterstitialAd activity is null")
            return
        }

        Timber.tag(REWARDED_TAG).d("Rewarded ad: show int")

        val responseId = ad.responseInfo.responseId
        scope.launch {
            rewardedStateFlow.emit(RewardedState.ShowAdCalled(responseId))
        }
        // responseId!! throws when the SDK gives no response id; the same id tags every later
        // event for this ad.
        ad.fullScreenContentCallback = FullScreenCallback(adResponseId = AdResponseId(responseId!!))
        ad.onPaidEventListener = PaidEventListener(adResponseId = AdResponseId(responseId))
        ad.show(activity) { rewardItem ->
            onRewardEarned(ad = ad, adResponseId = responseId, rewardedItem = rewardItem)
        }
        activity.overridePendingTransition(R.anim.slide_in_to_left_long, 0)
    }

    private fun onRewardEarned(
        ad: RewardedInterstitialAd,
        adResponseId: String,
        rewardedItem: RewardItem
    ) {
        Timber.tag(REWARDED_TAG)
            .d("Rewarded competed, rewardedItem.type = ${rewardedItem.type}, rewardedItem.amount = ${rewardedItem.amount}")
        interstitialAdAnalytics.onAdmobAdRewarded(adPlacement, ad.responseInfo.responseId, ad.adUnitId)
        scope.launch {
            rewardedStateFlow.emit(RewardedState.UserEarnedReward(adResponseId))
        }
    }

    /**
     * Limits the value to the range 0 to adCacheSizeFromCriterion: with a criterion of 3, a limit
     * of 5 becomes 3 and -1 becomes 0.
     */
    private fun clampToCacheSize(limit: Long) = adCacheSizeFromCriterion.coerceAtMost(limit).coerceAtLeast(0)

    /**
     * A null argument keeps that field. The write is launched, so it lands after the caller
     * returns and reads the other field at that moment; every call emits, even with nothing
     * changed.
     */
    private fun updateAds(newAds: List<RewardedInterstitialAd>? = null, newLimit: Long? = null) {
        scope.launch {
            val ads = newAds ?: adsStateFlow.value.ads
            val limit = newLimit?.let(::clampToCacheSize) ?: adsStateFlow.value.limit
            adsStateFlow.emit(AdsState(ads, limit))
        }
    }

    /**
     * Raising the limit above the cached count makes the running collector load more; lowering it
     * does not discard cached ads.
     */
    override fun updateCacheSizeLimit(adCacheLimit: Long) {
        updateAds(newLimit = adCacheLimit)
    }

    /**
     * Tags paid events with the ad's response id and sends the value in micros with its precision
     * to analytics.
     */
    private inner class PaidEventListener(
        private val adResponseId: AdResponseId
    ) : OnPaidEventListener {

        override fun onPaidEvent(adValue: AdValue) {
            Timber.tag(REWARDED_TAG).d("Rewarded ad: onPaidEvent")
            scope.launch {
                rewardedStateFlow.emit(RewardedState.PaidEvent(adResponseId.value))
            }
            interstitialAdAnalytics.onAdmobAdPaid(adPlacement, adValue.valueMicros, adValue.precisionType, TIER_NAME, "rewarded_interstitial")
        }
    }

    /**
     * Turns each full-screen event into a RewardedState carrying the ad's id; only impressions and
     * the first click also go to analytics.
     */
    private inner class FullScreenCallback(
        private val adResponseId: AdResponseId
    ) : FullScreenContentCallback() {

        override fun onAdClicked() {
            if (!shownAdIds.contains(adResponseId)) {
                Timber.tag(REWARDED_TAG).d("Rewarded ad: clicked")
                scope.launch {
                    rewardedStateFlow.emit(RewardedState.AdClicked(adResponseId.value))
                }
                interstitialAdAnalytics.onAdmobAdClicked(adPlacement, TIER_NAME, "rewarded_interstitial")
                shownAdIds.add(adResponseId)
            }
        }

        override fun onAdDismissedFullScreenContent() {
            Timber.tag(REWARDED_TAG).d("Rewarded ad: viewed and closed")
            scope.launch {
                rewardedStateFlow.emit(RewardedState.AdDismissedFullScreenContent(adResponseId.value))
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Timber.tag(REWARDED_TAG).d("Rewarded ad: onAdFailedToShowFullScreenContent, adError = $adError")
            scope.launch {
                rewardedStateFlow.emit(RewardedState.AdFailedToShowFullScreenContent(adResponseId.value))
            }
        }

        override fun onAdImpression() {
            Timber.tag(REWARDED_TAG).d("Rewarded ad: impression")
            scope.launch {
                rewardedStateFlow.emit(RewardedState.AdImpression(adResponseId.value))
            }
            interstitialAdAnalytics.onAdmobAdShown(adPlacement, TIER_NAME, "rewarded_interstitial")
        }

        override fun onAdShowedFullScreenContent() {
            Timber.tag(REWARDED_TAG).d("Rewarded ad: showed")
            scope.launch {
                rewardedStateFlow.emit(RewardedState.AdShowedFullScreenContent(adResponseId.value))
            }
        }
    }

    @JvmInline
    private value class AdResponseId(val value: String)

    private class AdsState(
        val ads: List<RewardedInterstitialAd>,
        val limit: Long
    ) {
        /**
         * Always false so that MutableStateFlow, which skips a value equal to the current one,
         * emits every update, including ones built from the same lists.
         */
        override fun equals(other: Any?) = false
        override fun hashCode() = ads.hashCode() * 31 + limit.hashCode()
        override fun toString() = "AdsState(ads=$ads, limit=$limit)"
    }

    private companion object {
        const val REWARDED_TAG = "REWARDED_TAG"
        /**
         * Pause between a state change and the next refill load.
         */
        const val DELAY_LOAD_TO_CACHE_MLS = 2_000L
        const val TIER_NAME = "Admob Rewarded Interstitial Admob S2S HB"
    }
}
