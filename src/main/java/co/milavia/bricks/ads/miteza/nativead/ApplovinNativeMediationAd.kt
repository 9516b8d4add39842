/*
 * Adapts the AppLovin MAX native ad loader to the CustomEventNative contract. loadNativeAd checks
 * the server extras and that an Activity is available, then waits for the APPLOVIN SDK through
 * LazyInitializationsController. On the main thread it builds an ApplovinStaticNativeAd and starts
 * its MaxNativeAdLoader. The nested ad handles the MAX callbacks: it reports failed waterfall
 * networks to MaxWaterfallAnalyticsV2, copies the title, body and call to action, and forwards
 * load, failure, click and impression events through the StaticNativeAd notify methods. The outer
 * class keeps that ad to answer getTierName and to build the creative id bundle, and onInvalidate
 * disposes the pending initialization and destroys the ad.
 */
package co.`milavia`.bricks.ads.miteza.nativead

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.ApplovinAdCreativeId
import co.`milavia`.bricks.ads.miteza.ApplovinUtils
import co.`milavia`.bricks.ads.miteza.banner.MaxWaterfallAnalyticsV2
import co.`milavia`.bricks.ads.miteza.nativeErrorCode
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.utils.safeDispose
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.miteza.util.Utils
import com.miteza.utils.TrackedContext
import com.miteza.view.baseAd.AdData
import com.max.mobileads.nativeads.internal.util.findLoaded
import com.max.mobileads.nativeads.internal.util.getFailed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ApplovinNativeMediationAd : CustomEventNative() {

    /**
     * Stays null until a load succeeds, so getAdCreativeIdBundleInner returns null before then.
     */
    private var idsProvider: AdCreativeIdBundleProvider<ApplovinAdCreativeId>? = null
    var applovinStaticNativeAd: ApplovinStaticNativeAd? = null
    private var initDisposable: Disposable? = null

    /**
     * Always reports a custom timeout.
     */
    override fun hasCustomTimeout(): Boolean {
        return true
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    /**
     * Checks sources in order: the network that findLoaded picks from the loaded ad's waterfall,
     * then the last failed network name, then an empty string. If the ad is loaded but findLoaded
     * returns null, the template yields "null Native MAX".
     */
    override fun getTierName(): String {
        if (applovinStaticNativeAd?.nativeAd != null) {
            val nativeAd = findLoaded(applovinStaticNativeAd?.nativeAd!!.waterfall.networkResponses)
            Log.d("AdsTagMax", "Tiername is ${nativeAd?.mediatedNetwork?.name} Native MAX")
            return "${nativeAd?.mediatedNetwork?.name} Native MAX"
        } else if (applovinStaticNativeAd?.lastFailedNetworkName != null) {
            Log.d("AdsTagMax", "Tiername is ${applovinStaticNativeAd?.lastFailedNetworkName} Native MAX")
            return "${applovinStaticNativeAd?.lastFailedNetworkName} Native MAX"
        } else {
            Log.d("AdsTagMax", "Tiername is empty :(")
            return ""
        }
    }

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // A load after invalidation is only soft-asserted, and the listener is never notified.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        nativeAdType = NativeAdType.ApplovinMediation
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)

        // Accepts an Activity directly or the activity held by a TrackedContext. Any other context
        // gives null and ends in a configuration error below.
        val maybeContext = (context as? Activity) ?: (context as? TrackedContext)?.activityContext

        val sdkKey = serverExtras["sdk_key"]
        val adUnitId = serverExtras["ad_unit"]
        // The revenue is read now, before the asynchronous SDK initialization, so loadAd gets the
        // value from the time of this call.
        val cpm = waterfallRevenue

        // A missing or empty sdk_key or ad_unit, or no activity, fails at once without touching
        // the SDK.
        if (sdkKey.isNullOrEmpty() || adUnitId.isNullOrEmpty() || maybeContext == null) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
        } else {
            // Disposing any earlier initialization subscription keeps a repeated load from running
            // loadAd twice.
            initDisposable.safeDispose()
            initDisposable =
                LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.APPLOVIN, createBundle {
                    set(MaxInitializer.SDK_KEY, sdkKey)
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { loadAd(maybeContext, adUnitId, sdkKey, cpm) },
                    { notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR) },
                )
        }
    }

    /**
     * Disposing first means a pending initialization can no longer call loadAd after invalidation.
     * Dropping the ad afterwards makes getTierName return an empty string.
     */
    override fun onInvalidate() {
        super.onInvalidate()
        initDisposable.safeDispose()
        applovinStaticNativeAd?.destroy()
        applovinStaticNativeAd = null
    }

    private fun loadAd(
        context: Context,
        adUnitId: String,
        sdkKey: String,
        cpm: Double?,
    ) {
        // The callback runs on a successful load with the ad's revenue. The provider it installs
        // reads creativeId from applovinStaticNativeAd each time get is called, not at install
        // time.
        applovinStaticNativeAd = ApplovinStaticNativeAd(context, this, adUnitId, sdkKey, cpm, adData, mNativeAdSourceType) {
            idsProvider = AdCreativeIdBundleProvider {
                ApplovinAdCreativeId(
                    revenue = it,
                    nativeAdSource = mNativeAdSourceType.sourceName,
                    adCreativeId = applovinStaticNativeAd?.nativeAd?.creativeId,
                )
            }
        }
        // Cannot be null here because it was assigned on the line above.
        applovinStaticNativeAd!!.loadAd()
    }

    class ApplovinStaticNativeAd(
        private val context: Context,
        customEventNative: CustomEventNative,
        private val adUnit: String,
        val sdkKey: String,
        val revenue: Double?,
        private val adData: AdData,
        private val adSourceType: NativeAdSourceType,
        private val onAdLoadedCallback: (adId: Double) -> Unit,
    ) : StaticNativeAd() {
        /**
         * Views are registered with this tracker in prepare and removed in clear.
         */
        private val impressionTracker = ImpressionTracker(context)

        /**
         * Set only by onNativeAdLoaded.
         */
        var nativeAd: MaxAd? = null
            private set
        var nativeAdView: MaxNativeAdView? = null
            private set
        var nativeAdLoader: MaxNativeAdLoader? = null
            private set
        /**
         * Set only by onNativeAdLoadFailed.
         */
        var lastFailedNetworkName: String? = null
            private set

        init {
            // Links this ad to the outer CustomEventNative, which is where the notify methods of
            // this class send their events.
            this.eventNative = customEventNative
        }

        override fun clear(view: View) {
            super.clear(view)
            impressionTracker.removeView(view)
        }

        override fun destroy() {
            super.destroy()
            impressionTracker.destroy()
        }

        /**
         * The loaded ad is destroyed through its loader before the loader itself. The view's
         * children are cleared so the MAX view does not keep them.
         */
        override fun invalidate() {
            nativeAdLoader?.let {
                nativeAd?.let { ad -> it.destroy(ad) }
                it.destroy()
            }
            nativeAdLoader = null

            nativeAdView?.removeAllViews()
            nativeAdView = null
        }

        override fun loadAd() {
            super.loadAd()

            // Each call creates a new loader, using the SDK instance keyed by sdkKey.
            val nativeAdLoader = MaxNativeAdLoader(adUnit, AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(context), context), context)
            // The value from roundCpmToFiveDecPlaces is multiplied by 1000 and passed as a string
            // parameter. For example, a rounded revenue of 0.00123 is sent as about 1.23.
            revenue?.let { revenue ->
                val revenueInUsd = Utils.roundCpmToFiveDecPlaces(revenue)
                nativeAdLoader.setExtraParameter("jC7Fp", (revenueInUsd!! * 1000.0).toString())
            }

            // Both listeners are attached before loadAd so that no callback is missed.
            nativeAdLoader.setRevenueListener(MaxImpressionListenerImpl())
            nativeAdLoader.setNativeAdListener(MaxListenerImpl())

            // Stored before the request starts, so invalidate can destroy a loader that is still
            // loading.
            this.nativeAdLoader = nativeAdLoader
            nativeAdLoader.loadAd()
        }

        override fun prepare(view: View) {
            super.prepare(view)
            impressionTracker.addView(view, this)
        }

        /**
         * A new instance is made on each loadAd, so notifyAdImpressed fires at most once per load,
         * however many revenue callbacks arrive.
         */
        private inner class MaxImpressionListenerImpl : MaxAdRevenueListener {
            private var isRevenueHandled = false

            override fun onAdRevenuePaid(ad: MaxAd?) {
                if (isRevenueHandled) return
                isRevenueHandled = true
                notifyAdImpressed()
            }
        }

        private inner class MaxListenerImpl : MaxNativeAdListener() {
            /**
             * Whichever of load success or load failure comes first wins, and later load callbacks
             * are ignored. Clicks are not guarded by this flag.
             */
            var isEventHandled = false

            /**
             * Every failed network except the last goes to analytics. For example, with failed
             * networks A, B and C, A and B are reported, C becomes lastFailedNetworkName, and the
             * tier becomes "C Native MAX".
             */
            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                if (isEventHandled) return
                isEventHandled = true

                // The last failed network is reported through the tier name below, not through analytics
                error?.waterfall?.networkResponses
                    ?.getFailed()
                    ?.dropLast(1)
                    .orEmpty()
                    .forEach {
                        val adSourceType = adSourceType
                        with (MaxWaterfallAnalyticsV2) {
                            // The ApplovinUtils timeout check picks between the timed-out event
                            // and the failed event, and only the failed event carries the error
                            // message.
                            if (with(ApplovinUtils) { it.error.isTimedOut() }) {
                                onNativeAdNetworkRequestedTimedOut(
                                    it.mediatedNetwork.name,
                                    it.latencyMillis,
                                    adSourceType
                                )
                            } else {
                                onNativeAdNetworkRequestedFailed(
                                    it.mediatedNetwork.name,
                                    it.latencyMillis,
                                    it.error.message,
                                    adSourceType
                                )
                            }
                        }
                    }

                // A null error, or a waterfall with no failed responses, leaves this null, so the
                // tier name is set to an empty string.
                lastFailedNetworkName = error?.waterfall?.networkResponses
                    ?.getFailed()
                    ?.lastOrNull()?.mediatedNetwork?.name

                if (lastFailedNetworkName.isNullOrEmpty()) {
                    adData.tierName = ""
                } else {
                    adData.tierName = ("$lastFailedNetworkName Native MAX")
                }

                // A null error maps to UNSPECIFIED.
                notifyLoadFailed(error?.nativeErrorCode ?: NativeErrorCode.UNSPECIFIED)
            }

            override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd?) {
                if (isEventHandled) return
                isEventHandled = true

                // Stored first, because getTierName and the creative id provider both read
                // nativeAd.
                nativeAd = ad
                nativeAdView = adView

                setTitle(nativeAd?.nativeAd?.title)
                setCallToAction(nativeAd?.nativeAd?.callToAction)
                setText(nativeAd?.nativeAd?.body)

                // On success every failed response is reported, with none held back for the tier
                // name.
                ad?.waterfall
                    ?.networkResponses
                    .getFailed()
                    .forEach {
                        val adSourceType = adSourceType
                        with (MaxWaterfallAnalyticsV2) {
                            if (with(ApplovinUtils) { it.error.isTimedOut() }) {
                                onNativeAdNetworkRequestedTimedOut(
                                    it.mediatedNetwork.name,
                                    it.latencyMillis,
                                    adSourceType
                                )
                            } else {
                                onNativeAdNetworkRequestedFailed(
                                    it.mediatedNetwork.name,
                                    it.latencyMillis,
                                    it.error.message,
                                    adSourceType
                                )
                            }
                        }
                    }

                // A null ad passes 0.0. The callback runs before notifyAdLoaded, so the creative
                // id provider is already set when listeners react to the load.
                onAdLoadedCallback.invoke(nativeAd?.revenue ?: 0.0)

                notifyAdLoaded()
            }

            /**
             * Forwarded on every click, with no one-time guard.
             */
            override fun onNativeAdClicked(ad: MaxAd?) {
                notifyAdClicked()
            }
        }
    }
}
