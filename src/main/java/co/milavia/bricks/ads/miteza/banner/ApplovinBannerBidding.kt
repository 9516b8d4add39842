/*
 * Loads a bidding banner through the AppLovin MAX SDK and relays its events to the base banner
 * adapter. load checks the server extras and the context, then waits for lazy SDK initialization
 * on the main thread before requestAd builds a MaxAdView. That view has auto-refresh stopped and
 * two listeners attached. The load listener reports only the first load outcome and records
 * revenue and creative id for getAdCreativeIdBundle. The revenue listener reports only the first
 * impression. onInvalidate cancels a pending initialization, detaches both listeners and destroys
 * the view.
 */
package co.`milavia`.bricks.ads.miteza.banner

import android.app.Activity
import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.ApplovinAdCreativeId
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ApplovinBannerBidding : CommonBannerInHouseBaseAd() {

    @Suppress("DEPRECATION")
    private companion object {
        /**
         * Extra parameter that allows pausing auto-refresh immediately.
         */
        @Deprecated("Set internally in requestAd")

        const val ALLOW_PAUSE_AUTO_REFRESH_KEY = "allow_pause_auto_refresh_immediately"

        /**
         * Extra parameter that disables automatic retries.
         */
        @Deprecated("Set internally in requestAd")
        const val DISABLE_RETRIES_KEY = "disable_auto_retries"
    }

    /**
     * Holds the view created by the latest requestAd; onInvalidate destroys it and sets it back to
     * null.
     */
    private var maxAdView: MaxAdView? = null
    /**
     * Set only in onAdLoaded; until a load succeeds, getAdCreativeIdBundle returns null.
     */
    private var bidsInfo: AdCreativeIdBundleProvider<ApplovinAdCreativeId>? = null
    /**
     * Holds the pending SDK initialization subscription so that a new load or an invalidation can
     * cancel it before requestAd runs.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs on the main thread, because load observes the initialization result on
     * AndroidSchedulers.mainThread() before calling it.
     */
    private fun requestAd(activity: Activity, sdkKey: String, adUnit: String?, cpm: Double?) {
        val apSdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(activity), activity)
        val maxAdView = MaxAdView(
            adUnit, MaxAdFormat.BANNER,
            apSdk,
            activity
        )
        maxAdView.setExtraParameter(DISABLE_RETRIES_KEY, "true")
        maxAdView.setExtraParameter(ALLOW_PAUSE_AUTO_REFRESH_KEY, "true")
        // With no waterfall revenue the extra is skipped. Example: a rounded value of 0.5 is
        // multiplied to 500.0 and sent as the string "500.0".
        cpm?.let { waterfallRevenue ->
            val roundedRevenue = Utils.roundCpmToFiveDecPlaces(waterfallRevenue)!!
            maxAdView.setExtraParameter("jC7Fp", (roundedRevenue * 1000).toString())
        }
        // Auto-refresh is stopped before loading, and onAdLoaded stops it again before handing the
        // view over.
        maxAdView.stopAutoRefresh()
        maxAdView.setListener(MaxBannerListenerImpl(maxAdView))
        maxAdView.setRevenueListener(MaxImpressionListenerImpl())
        // Stored before loadAd so onInvalidate can destroy the view even if the load never
        // completes.
        this.maxAdView = maxAdView
        maxAdView.loadAd()
    }

    override fun load(context: Context, adData: AdData) {
        val serverExtras = adData.serverExtras
        // The ad data is stored before the invalidation check, so it is set even when this load is
        // rejected.
        setAdData(adData)

        if (isInvalidated()) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }

        // A TrackedContext is unwrapped to its activity. Any other non-activity context leaves
        // activity null, and the load fails as a configuration error.
        val activity = when(context) {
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

        // Cancels any earlier pending initialization so that repeated loads lead to at most one
        // requestAd from the latest call.
        compositeDisposable.clear()
        LazyInitializationsController.INSTANCE.ensureSDK(
            LazyInitializationsController.InitializationSDK.APPLOVIN,
            createBundle { set(MaxInitializer.SDK_KEY, sdkKey) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { requestAd(activity, sdkKey, adUnit, adData.getWaterfallRevenue()) },
                { notifyBannerFailed(MiteZaErrorCode.INTERNAL_ERROR) }
            )
            .addToDisposable(compositeDisposable)
    }

    override fun onInvalidate() {
        super.onInvalidate()
        compositeDisposable.clear()
        // The listeners are removed before destroy so the view can no longer reach this adapter's
        // notify methods.
        maxAdView?.apply {
            setRevenueListener(null)
            setListener(null)
            destroy()
        }
        maxAdView = null
    }

    override fun getAdCreativeIdBundle(): ApplovinAdCreativeId? {
        return bidsInfo?.get()
    }

    private inner class MaxImpressionListenerImpl : MaxAdRevenueListener {
        // Only the first revenue callback is reported
        private var isRevenueHandled = false
        /**
         * Any later call returns early, so each listener instance notifies one impression;
         * requestAd creates a new instance per request.
         */
        override fun onAdRevenuePaid(maxAd: MaxAd?) {
            if (isRevenueHandled) {
                return
            }
            isRevenueHandled = true
            notifyBannerImpression()
        }
    }

    private inner class MaxBannerListenerImpl(
        private val maxAdView: MaxAdView,
    ) : MaxAdViewAdListener {

        /**
         * Shared by onAdLoadFailed and onAdLoaded so that only the first of them notifies. The
         * click, expand, collapse and display-failure callbacks do not check it.
         */
        var isEventHandled: Boolean = false

        override fun onAdClicked(maxAd: MaxAd?) {
            notifyBannerClicked()
        }

        override fun onAdLoadFailed(adUnitId: String?, e: MaxError?) {
            if (isEventHandled) {
                return
            }
            isEventHandled = true
            notifyBannerFailed(MiteZaErrorCode.AD_SHOW_ERROR)
        }

        override fun onAdLoaded(maxAd: MaxAd) {
            if (isEventHandled) {
                return
            }
            // The provider reads revenue and creative id from this MaxAd each time get is called,
            // rounding the revenue on every call.
            bidsInfo = AdCreativeIdBundleProvider {
                ApplovinAdCreativeId(
                    Utils.roundCpmToFiveDecPlaces(maxAd.revenue),
                    null,
                    maxAd.creativeId
                )
            }
            isEventHandled = true
            maxAdView.stopAutoRefresh()
            notifyBannerLoaded(maxAdView)
        }

        override fun onAdCollapsed(maxAd: MaxAd?) {
            notifyBannerCollapsed()
        }

        override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
            notifyBannerFailed(MiteZaErrorCode.RENDER_PROCESS_GONE_WITH_CRASH)
        }

        override fun onAdDisplayed(maxAd: MaxAd?) { /* intentionally empty */ }

        override fun onAdExpanded(maxAd: MaxAd?) {
            notifyBannerExpanded()
        }

        override fun onAdHidden(maxAd: MaxAd?) { /* intentionally empty */ }
    }
}
