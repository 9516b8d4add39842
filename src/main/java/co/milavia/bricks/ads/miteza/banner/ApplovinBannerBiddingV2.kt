/*
 * Loads one AppLovin MAX banner for the banner adapter base class. load checks the server extras
 * and an activity, waits for the AppLovin SDK to initialize, and then requestAd builds a MaxAdView
 * with retries, precache and auto refresh off and starts the load on the main thread.
 * MaxBannerListenerImpl acts on whichever load callback comes first. It reports failed waterfall
 * networks to MaxWaterfallAnalyticsV2, sets the tier name and notifies loaded or failed.
 * MaxImpressionListenerImpl reports one impression. onInvalidate drops the pending init and
 * destroys the view, and load refuses to run after invalidation.
 */
package co.`milavia`.bricks.ads.miteza.banner

import android.app.Activity
import android.content.Context

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.ApplovinAdCreativeId
import co.`milavia`.bricks.ads.miteza.ApplovinUtils
import co.`milavia`.bricks.ads.maxbanner.MaxBannerManager
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.bundle.createBundle

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.common.interfaces.AdCreativeIdBundleProvider
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.util.Utils
import com.miteza.utils.TrackedContext
import com.miteza.view.baseAd.AdData
import com.max.mobileads.nativeads.internal.util.findLoaded
import com.max.mobileads.nativeads.internal.util.getFailed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class ApplovinBannerBiddingV2 : CommonBannerInHouseBaseAd() {
    private companion object {
        @Deprecated("", ReplaceWith("propId: 2"))
        const val ALLOW_PAUSE_AUTO_REFRESH_KEY = "allow_pause_auto_refresh_immediately"
        @Deprecated("", ReplaceWith("propId: 3"))
        const val DISABLE_RETRIES_KEY = "disable_auto_retries"
        @Deprecated("", ReplaceWith("propId: 4"))
        const val DISABLE_PRECACHE = "disable_precache"
    }

    /**
     * Holds the SDK init subscription. It is cleared on each load and on invalidate so a stale
     * init cannot reach requestAd.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Shared by both load callbacks, so only the first load outcome is handled. Nothing here
     * resets it.
     */
    var isLoadingEventHandled = false
    private var maxAdView: MaxAdView? = null
    private var maxAd: MaxAd? = null
    /**
     * Set by onAdLoadFailed. getTierName falls back to it when there is no loaded ad.
     */
    private var lastFailedNetworkName: String? = null
    private var idsProvider: AdCreativeIdBundleProvider<ApplovinAdCreativeId>? = null

    /**
     * Takes the name of the network that filled the waterfall and appends a suffix based on
     * MaxBannerManager.isBiddingAdvertise. For example, network "X" on a bidding ad gives "X
     * Banner MAX S2S HB". A null ad or an empty name triggers Assert.fail and returns "".
     */
    private fun getTierNameFromAd(ad: MaxAd?): String {
        val loadedResponseInfo = ad?.waterfall?.networkResponses?.findLoaded()
        val tierName = loadedResponseInfo?.mediatedNetwork?.name
        return if (ad != null && !tierName.isNullOrEmpty()) {
            tierName + " ${if (MaxBannerManager.isBiddingAdvertise(ad)) "Banner MAX S2S HB" else "Banner MAX"}"
        } else {
            Assert.fail("Applovin Banner Tier name is empty")
            ""
        }
    }

    /**
     * Tries the loaded ad first, then the last failed network (for example "X Banner MAX"), and
     * otherwise returns "".
     */
    override fun getTierName(): String {
        val adTierName = getTierNameFromAd(maxAd)
        return when {
            (adTierName.isNotEmpty()) -> adTierName
            (lastFailedNetworkName != null) -> "$lastFailedNetworkName Banner MAX"
            else -> ""
        }
    }

    override fun load(context: Context, adData: AdData) {
        val serverExtras = adData.serverExtras
        this.adData = adData

        if (isInvalidated) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }

        // A TrackedContext is unwrapped to its activity. Any other non-Activity context yields
        // null, which is reported as a configuration error below.
        val activity: Activity? = when (context) {
            is Activity -> context
            is TrackedContext -> context.activityContext
            else -> null
        }

        val sdkKey = serverExtras["sdk_key"]
        val adUnit = serverExtras["ad_unit"]

        if (sdkKey.isNullOrEmpty() || adUnit.isNullOrEmpty() || activity == null) {
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // Drops any earlier pending init, so only the latest load can go on to request an ad.
        compositeDisposable.clear()
        LazyInitializationsController.INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.APPLOVIN,
                createBundle { set(MaxInitializer.SDK_KEY, sdkKey) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // waterfallRevenue becomes the cpm that is sent as an extra parameter and later as
                // the impression's floor.
                requestAd(activity, sdkKey, adUnit, adData.waterfallRevenue)
            }, {
                notifyBannerFailed(MiteZaErrorCode.INTERNAL_ERROR)
            })
            .addToDisposable(compositeDisposable)
    }


    private fun requestAd(
        activity: Activity,
        sdkKey: String,
        adUnit: String,
        cpm: Double?,
    ) {
        val sdk = AppLovinSdk.getInstance(
            sdkKey,
            AppLovinSdkSettings(activity),
            activity,
        )
        // A new MaxAdView is created on every request.
        val localMaxAdView = MaxAdView(adUnit, MaxAdFormat.BANNER, sdk, activity)
        localMaxAdView.setupMaxAdView(cpm)
        // Stored before loadAd so onInvalidate can destroy the view even while the load is still
        // in flight.
        this.maxAdView = localMaxAdView
        localMaxAdView.loadAd()
    }

    override fun onInvalidate() {
        super.onInvalidate()
        compositeDisposable.clear()
        maxAdView?.apply {
            setRevenueListener(null)
            setListener(null)
            destroy()
        }
        maxAdView = null
    }

    protected fun MaxAdView.setupMaxAdView(
        cpm: Double?,
    ) {
        setExtraParameter(DISABLE_RETRIES_KEY, "true") // disable auto retries
        setExtraParameter(ALLOW_PAUSE_AUTO_REFRESH_KEY, "true")
        setExtraParameter(DISABLE_PRECACHE, "true") // disable precache
        // The CPM is rounded to five decimals and multiplied by 1000. For example, 0.0025 is sent
        // as "2.5".
        cpm?.let {
            val correctCpm = Utils.roundCpmToFiveDecPlaces(it)
            setExtraParameter("jC7Fp", (correctCpm!! * 1_000).toString())
        }
        // Auto refresh is stopped so each instance shows a single ad. onAdLoaded stops it again.
        stopAutoRefresh()
        setListener(MaxBannerListenerImpl(this))
        setRevenueListener(MaxImpressionListenerImpl(cpm))
    }

    /**
     * Null until a load succeeds.
     */
    override fun getAdCreativeIdBundle() = idsProvider?.get()

    private inner class MaxBannerListenerImpl constructor(
        private val maxAdView: MaxAdView,
    ) : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            if (isLoadingEventHandled) return
            isLoadingEventHandled = true
            // Stored before tierName is read, because getTierName derives the name from maxAd.
            maxAd = ad
            adData?.tierName = tierName
            // The bundle is built lazily from the loaded ad's revenue and creative id.
            idsProvider = AdCreativeIdBundleProvider<ApplovinAdCreativeId> {
                ApplovinAdCreativeId(ad.revenue, null, ad.creativeId)
            }
            // Each failed network that has a name is reported as a timeout or as a failure with
            // its latency, even though the banner filled.
            ad.waterfall.networkResponses
                ?.getFailed()
                .orEmpty()
                .filterNot { it.mediatedNetwork.name.isNullOrEmpty() }
                .forEach {
                    if (with(ApplovinUtils) { it.error.isTimedOut() }) {
                        MaxWaterfallAnalyticsV2.onBannerAdNetworkRequestedTimedOut(
                            it.mediatedNetwork.name,
                            it.latencyMillis,
                        )
                    } else {
                        MaxWaterfallAnalyticsV2.onBannerAdNetworkRequestedFailed(
                            it.mediatedNetwork.name,
                            it.latencyMillis,
                            it.error.message,
                        )
                    }
                }
            maxAdView.stopAutoRefresh()
            notifyBannerLoaded(maxAdView)
        }

        // Shares the flag with onAdLoaded, so a failure that arrives after a load is ignored.
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            if (isLoadingEventHandled) return
            isLoadingEventHandled = true

            // the last failed network is reported through the tier name below
            error?.waterfall?.networkResponses
                ?.getFailed()
                ?.dropLast(1)
                .orEmpty()
                .filterNot { it.mediatedNetwork.name.isNullOrEmpty() }
                .forEach {
                    if (with(ApplovinUtils) { it.error.isTimedOut() }) {
                        MaxWaterfallAnalyticsV2.onBannerAdNetworkRequestedTimedOut(
                            it.mediatedNetwork.name,
                            it.latencyMillis,
                        )
                    } else {
                        MaxWaterfallAnalyticsV2.onBannerAdNetworkRequestedFailed(
                            it.mediatedNetwork.name,
                            it.latencyMillis,
                            it.error.message,
                        )
                    }
                }

            // With failed networks A then B, A is reported above and the tier name becomes "B
            // Banner MAX".
            lastFailedNetworkName = error?.waterfall?.networkResponses
                ?.getFailed()
                ?.lastOrNull()
                ?.mediatedNetwork
                ?.name

            if (lastFailedNetworkName.isNullOrEmpty()) {
                adData?.tierName = ""
            } else {
                adData?.tierName = "$lastFailedNetworkName Banner MAX"
            }

            // Every load failure is sent with AD_SHOW_ERROR, whatever the MaxError says.
            notifyBannerFailed(MiteZaErrorCode.AD_SHOW_ERROR)
        }

        override fun onAdDisplayed(ad: MaxAd?) {}
        override fun onAdHidden(ad: MaxAd?) {}
        override fun onAdClicked(ad: MaxAd?) = notifyBannerClicked()
        override fun onAdCollapsed(ad: MaxAd?) = notifyBannerCollapsed()
        override fun onAdExpanded(ad: MaxAd?) = notifyBannerExpanded()

        // This callback is not guarded by isLoadingEventHandled, so it can report a failure after
        // the banner has loaded.
        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            notifyBannerFailed(MiteZaErrorCode.RENDER_PROCESS_GONE_WITH_CRASH)
        }
    }

    private inner class MaxImpressionListenerImpl constructor(
        val dynamicCpmFloor: Double?,
    ) : MaxAdRevenueListener {
        /**
         * Limits the listener to one reported impression, even if revenue is paid more than once.
         */
        private var isRevenueHandled = false
        override fun onAdRevenuePaid(ad: MaxAd?) {
            if (isRevenueHandled) return
            isRevenueHandled = true
            ad ?: return
            val tierNameFromAd = getTierNameFromAd(ad)
            // Prefers the tier name set by the load callbacks and falls back to the name derived
            // from the ad.
            val tierName =
                if (adData?.tierName.isNullOrEmpty()) tierNameFromAd else adData?.tierName!!
            MaxWaterfallAnalyticsV2.onBannerImpression(
                tierName,
                ad.revenue,
                dynamicCpmFloor,
            )
        }
    }

    /**
     * The adapter sends its own impression and click events instead of automatic tracking.
     */
    override fun isAutomaticImpressionAndClickTrackingEnabled(): Boolean {
        return false
    }

    override fun isCustomTimeOutEnabled(): Boolean {
        return true
    }
}
