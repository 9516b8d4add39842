/*
 * Loads a Google Ad Manager banner for the MiteZa banner adapter. load reads the ad unit id from
 * the server extras under pub_id and waits for Google SDK initialization through
 * LazyInitializationsController. performLoading then builds an AdManagerAdView with a listener and
 * requests a standard banner size. AdViewListener forwards the first load result to
 * notifyBannerLoaded or notifyBannerFailed. onInvalidate cancels any pending initialization and
 * detaches and destroys the view, after which listener callbacks are ignored.
 */
package co.`milavia`.bricks.ads.miteza.banner

import android.app.Activity
import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.safeDispose

import com.common.interfaces.AdCreativeIdBundle
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.utils.TrackedContext
import com.miteza.utils.Views
import com.miteza.view.baseAd.AdData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

import io.reactivex.disposables.Disposable

class AdXBanner : CommonBannerInHouseBaseAd() {

    /**
     * A new view is created on each performLoading call, and the field is reset to null on
     * invalidation.
     */
    private var googleAdView: AdManagerAdView? = null
    /**
     * Holds the pending SDK initialization. It is disposed before each new load and on
     * invalidation.
     */
    private var googleInitSubscription: Disposable? = null

    private class AdViewListener(private val adMobGeneric: AdXBanner) : AdListener() {
        /**
         * Lets only the first of onAdLoaded or onAdFailedToLoad reach the adapter, so later
         * callbacks from the same view are dropped.
         */
        private var isNotified = false

        override fun onAdFailedToLoad(error: LoadAdError) {
            if (adMobGeneric.isInvalidated) {
                return
            }

            if (isNotified) {
                return
            }

            isNotified = true

            // GoogleUtils maps the Google load error code to a MiteZa error code.
            adMobGeneric.notifyBannerFailed(GoogleUtils.getMiteZaErrorCode(error.code))
        }

        override fun onAdLoaded() {
            if (adMobGeneric.isInvalidated) {
                return
            }

            if (isNotified) {
                return
            }
            isNotified = true

            adMobGeneric.notifyBannerLoaded(adMobGeneric.googleAdView)
        }

        /**
         * An opened ad is reported as a click, without the invalidation or first-only checks used
         * for load results.
         */
        override fun onAdOpened() {
            adMobGeneric.notifyBannerClicked()
        }
    }

    private fun performLoading(context: Context, adUnitId: String) {
        // Checked again here because this method runs from the asynchronous SDK-init callback,
        // which can arrive after invalidation.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }

        googleAdView = AdManagerAdView(context)
        googleAdView!!.adListener = AdViewListener(this)
        googleAdView!!.adUnitId = adUnitId
        googleAdView!!.setAdSizes(AdSize.BANNER)

        // The CCPA consent string is only read when an Activity can be reached, either directly or
        // through TrackedContext. Otherwise the request is built with a null consent value.
        val activity = if (context is Activity) context
        else if (context is TrackedContext) context.activityContext else null

        val iabCcpaConsentStrings = if (activity != null) GoogleUtils.getIabCcpaConsentString(activity) else null
        val request = GoogleUtils.createAdRequestWithNetworkExtrasBundle(iabCcpaConsentStrings).build()
        googleAdView!!.loadAd(request)
    }

    override fun load(context: Context, adData: AdData) {
        val serverExtras = adData.serverExtras
        if (isInvalidated) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }

        // The pub_id value is passed to performLoading as the ad unit id.
        val customerId = serverExtras["pub_id"]
        if (customerId.isNullOrEmpty()) {
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // Disposing any earlier subscription first keeps at most one pending initialization per
        // adapter.
        googleInitSubscription.safeDispose()
        googleInitSubscription = LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.GOOGLE)
            .subscribe({
                performLoading(context, customerId)
            }, {
                notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            })
    }

    override fun onInvalidate() {
        super.onInvalidate()
        googleInitSubscription.safeDispose()

        if (googleAdView != null) {
            Views.removeFromParent(googleAdView)
            googleAdView!!.destroy()
        }
        googleAdView = null
    }

    override fun onPause() {
        super.onPause()
        googleAdView?.pause()
    }

    override fun onResume() {
        super.onResume()
        googleAdView?.resume()
    }

    /**
     * Declares pub_id as required, matching the key that load reads.
     */
    override fun fillRequiredServerExtras(requiredServerExtras: MutableList<String>) {
        requiredServerExtras.add("pub_id")
    }

    /**
     * This adapter supplies no creative id bundle.
     */
    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? = null
}
