/*
 * Adapts AppLovin MAX native ads to the CustomEventNative contract. loadNativeAd checks the server
 * extras and the activity, and waits for the lazily initialized AppLovin SDK. Then, on the main
 * thread, it builds an ApplovinStaticNativeAd, which owns the MaxNativeAdLoader. The loader's
 * listeners feed back into the static ad: the first load result becomes notifyAdLoaded or
 * notifyLoadFailed, clicks become notifyAdClicked, and the first paid revenue event becomes
 * notifyAdImpressed. A successful load also installs a creative-id provider on the parent, and
 * that provider reads the parent's applovinStaticNativeAd field.
 */
package co.`milavia`.bricks.ads.miteza.nativead

import android.app.Activity
import android.content.Context
import android.view.View

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.ApplovinAdCreativeId
import co.`milavia`.bricks.ads.miteza.nativeErrorCode
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.bricks.utils.bundle.createBundle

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
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.miteza.util.Utils
import com.miteza.utils.TrackedContext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class ApplovinNativeAd: CustomEventNative() {

    /**
     * Holds the pending SDK initialization subscription. It is disposed before each new load so
     * that an earlier initialization cannot start a second loadAd.
     */
    private var initDisposable: Disposable? = null
    /**
     * Set before the request starts so that the creative-id provider built in onNativeAdLoaded can
     * reach the loaded MaxAd through it.
     */
    var applovinStaticNativeAd: ApplovinStaticNativeAd? = null

    private fun loadAd(activity: Activity, adUnit: String, sdkKey: String, revenue: Double?) {
        ApplovinStaticNativeAd(activity, this, adUnit, sdkKey, revenue).apply {
            applovinStaticNativeAd = this
        }.loadAd()
    }

    /**
     * Stays null until the first successful load. After that, each call builds a fresh bundle from
     * the current ad's revenue, source name and creative id.
     */
    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = idsProvider?.get()
    private var idsProvider: AdCreativeIdBundleProvider<ApplovinAdCreativeId>? = null


    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // An invalidated adapter ends here after a soft assertion, without starting SDK work and
        // without notifying the listener.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }

        nativeAdType = NativeAdType.Applovin

        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)

        // Accepts either an Activity or a TrackedContext that wraps one; any other Context leaves
        // activity null, which fails the load below.
        val activity = (context as? Activity) ?: (context as? TrackedContext?)?.activityContext

        val sdkKey = serverExtras["sdk_key"]
        val adUnit = serverExtras["ad_unit"]
        val revenue = waterfallRevenue

        // An sdk_key or ad_unit that is missing or empty counts as a configuration error, and so
        // does a missing activity.
        if (sdkKey.isNullOrEmpty() || adUnit.isNullOrEmpty() || activity == null) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        initDisposable.safeDispose()

        // The SDK is initialized with the key from the server extras. Both callbacks are observed
        // on the main thread, so loadAd and the failure notification always run there.
        initDisposable = LazyInitializationsController.INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.APPLOVIN,
                createBundle {
                    set(MaxInitializer.SDK_KEY, sdkKey)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadAd(activity, adUnit, sdkKey, revenue)
                },
                {
                    notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
                }
            )
    }

    override fun onInvalidate() {
        super.onInvalidate()
        initDisposable.safeDispose()
    }


    /**
     * Wraps a single MaxNativeAdLoader request and exposes its result as a StaticNativeAd, with an
     * ImpressionTracker watching the views passed to prepare.
     */
    internal class ApplovinStaticNativeAd(private val context: Context,
                                          customEventNative: CustomEventNative,
                                          private val adUnit: String,
                                          val sdkKey: String,
                                          val revenue: Double?) : StaticNativeAd() {

        var nativeAd: MaxAd? = null
            private set
        var nativeAdLoader: MaxNativeAdLoader? = null
            private set
        var nativeAdView: MaxNativeAdView? = null
            private set
        private val impressionTracker: ImpressionTracker

        init {
            impressionTracker = ImpressionTracker(context)
            eventNative = customEventNative
        }

        /**
         * After the base class clears the view, the view is removed from the impression tracker;
         * destroy shuts the tracker down entirely.
         */
        override fun clear(view: View) {
            super.clear(view)
            impressionTracker.removeView(view)
        }

        override fun destroy() {
            super.destroy()
            impressionTracker.destroy()
        }

        /**
         * The loaded ad is destroyed through the loader before the loader itself. The view is then
         * emptied and all references are dropped, so a repeated call does nothing.
         */
        override fun invalidate() {
            nativeAdLoader?.let { loader ->
                nativeAd?.let { loader.destroy(it) }
                loader.destroy()
            }
            nativeAdLoader = null
            nativeAdView?.removeAllViews()
            nativeAdView = null
        }

        override fun loadAd() {
            super.loadAd()

            val applicationContext = context.applicationContext

            // The SDK instance and the loader both get the application context rather than the
            // context passed to the constructor.
            val sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(applicationContext), applicationContext)
            val nativeAdLoader = MaxNativeAdLoader(adUnit, sdk, applicationContext)

            // When a waterfall revenue is known, it is rounded to five decimals and multiplied by
            // 1000 before being sent. For example, 0.5 is sent as the string 500.0.
            this.revenue?.let {
                val roundedRevenue = Utils.roundCpmToFiveDecPlaces(it)!!
                nativeAdLoader.setExtraParameter("jC7Fp", (roundedRevenue * 1000.0).toString())
            }
            nativeAdLoader.setRevenueListener(MaxImpressionListenerImpl())
            nativeAdLoader.setNativeAdListener(MaxListenerImpl())
            // Stored before the request starts so that invalidate can destroy a request that is
            // still in flight.
            this.nativeAdLoader = nativeAdLoader
            nativeAdLoader.loadAd()
        }

        override fun prepare(view: View) {
            super.prepare(view)
            impressionTracker.addView(view, this)
        }

        inner class MaxListenerImpl() : MaxNativeAdListener() {
            /**
             * Shared by both load callbacks, so whichever of loaded or failed arrives first wins
             * and any later load callback is ignored.
             */
            var isEventHandled = false

            override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
                if (isEventHandled) {
                    return // only the first load result is handled
                }
                isEventHandled = true
                nativeAd = ad
                nativeAdView = maxNativeAdView

                title = nativeAd?.nativeAd?.title
                callToAction = nativeAd?.nativeAd?.callToAction
                text = nativeAd?.nativeAd?.body

                // eventNative is the ApplovinNativeAd given to the constructor, so this cast holds
                // for instances created by loadAd in the outer class.
                val myEventNative = eventNative as ApplovinNativeAd
                myEventNative.idsProvider = AdCreativeIdBundleProvider {
                    ApplovinAdCreativeId(
                            Utils.roundCpmToFiveDecPlaces(nativeAd?.revenue),
                            myEventNative.mNativeAdSourceType.sourceName,
                            myEventNative.applovinStaticNativeAd?.nativeAd?.creativeId
                    )
                }

                notifyAdLoaded()
            }

            override fun onNativeAdLoadFailed(adUnitId: String?, maxError: MaxError?) {
                if (isEventHandled) {
                    return // only the first load result is handled
                }
                isEventHandled = true
                // A null MaxError, or one without a mapped code, is reported as UNSPECIFIED.
                notifyLoadFailed(maxError?.nativeErrorCode ?: NativeErrorCode.UNSPECIFIED)
            }

            /**
             * Clicks are not guarded, so every click callback is reported.
             */
            override fun onNativeAdClicked(maxAd: MaxAd?) {
                notifyAdClicked()
            }
        }

        /**
         * Reports impressions from the SDK's paid-revenue callback, which is separate from the
         * view-based ImpressionTracker.
         */
        private inner class MaxImpressionListenerImpl : MaxAdRevenueListener {
            private var isRevenueHandled = false

            override fun onAdRevenuePaid(maxAd: MaxAd?) {
                if (isRevenueHandled) {
                    return // only the first revenue event counts as an impression
                }
                isRevenueHandled = true
                notifyAdImpressed()
            }
        }
    }
}
