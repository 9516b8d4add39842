/*
 * Loads an Inneractive MREC ad and exposes it as a native ad to the mediation layer. loadNativeAd
 * checks the server extras, waits on the main thread for the lazily started SDK, and then calls
 * loadAd. loadAd builds the spot, the unit controller and the request, then hands them to
 * InneractiveStaticNativeAd. That inner ad sends the request and reports load, failure, click and
 * impression back through the custom event. The outer class holds the init subscription and the
 * static ad, and onInvalidate releases both.
 */
package co.`milavia`.bricks.ads.miteza.nativeads

import android.content.Context
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.InneractiveAdCreativeId
import co.`milavia`.bricks.ads.util.InneractiveUtils
import co.`milavia`.bricks.ads.util.getAgeFromLocalExtras
import co.`milavia`.bricks.ads.util.getSexFromLocalExtras
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.utils.safeDispose
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveMediationName
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class InneractiveNativeMRECAd : CustomEventNative() {

    /**
     * Stays null until loadAd runs, so getAdCreativeIdBundleInner returns null before then.
     */
    private var idsProvider: AdCreativeIdBundleProvider<InneractiveAdCreativeId>? = null
    private var staticAd: InneractiveStaticNativeAd? = null
    /**
     * Holds the SDK-init subscription, and it is disposed before a new one starts and on
     * invalidation, so a late init cannot start loadAd.
     */
    private var disposable: Disposable? = null

    override fun loadNativeAd(
            context: Context,
            customEventNativeListener: CustomEventNativeListener,
            localExtras: Map<String, Any>,
            serverExtras: Map<String, String>
    ) {
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }

        // The base class gets the application context, while loadAd below still receives the
        // caller's context.
        val applicationContext = context.applicationContext
        nativeAdType = NativeAdType.InneractiveMREC
        super.loadNativeAd(applicationContext, customEventNativeListener, localExtras, serverExtras)

        val appId = serverExtras["app_id"]
        val spotId = serverExtras["spot_id"]
        // Both ids must be non-empty. If either is null or empty, the load fails with a
        // configuration error and the SDK is not touched.
        if (!appId.isNullOrEmpty() && !spotId.isNullOrEmpty()) {
            // Dropping any earlier subscription keeps repeated calls from starting two loads.
            disposable.safeDispose()
            disposable = LazyInitializationsController.INSTANCE
                .ensureSDK(
                    LazyInitializationsController.InitializationSDK.INNERACTIVE,
                    createBundle { set("co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer.APP_ID", appId) }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loadAd(spotId, localExtras, context) },
                    { notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR) }
                )
        } else {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
        }
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    /**
     * Teardown disposes the pending init first, so no new load begins while the static ad is being
     * destroyed.
     */
    override fun onInvalidate() {
        super.onInvalidate()
        disposable.safeDispose()
        disposable = null
        staticAd?.destroy()
        staticAd = null
    }

    private fun isTestMode(testExtra: Any?): Boolean {
        return (testExtra is Boolean) && testExtra
    }

    private fun loadAd(inneractiveSpotId: String, localExtras: Map<String, Any>, context: Context) {

        val spot = InneractiveAdSpotManager.get().createSpot()
        spot.setMediationName(InneractiveMediationName.OTHER)

        // The lambda reads spot and waterfallRevenue each time get is called, so the bundle
        // reflects their values at that moment.
        idsProvider = AdCreativeIdBundleProvider {
            InneractiveAdCreativeId.fromAd(spot, waterfallRevenue)
        }

        val controller = InneractiveAdViewUnitController()
        val videoContentController = InneractiveAdViewVideoContentController()
        // The video controller is attached to the unit controller before that controller joins the
        // spot.
        controller.addContentController(videoContentController)
        spot.addUnitController(controller)

        val adRequest = InneractiveAdRequest(inneractiveSpotId)
        adRequest.setMuteVideo(true)

        val inneractiveUserParams = adRequest.userParams
        // Gender is set only when the extras contain a sex value.
        getSexFromLocalExtras(localExtras)?.run {
            inneractiveUserParams.gender = InneractiveUtils.getInneractiveGender(this)
        }

        // Age is set only when it is positive, so 0 or a negative value leaves it unset.
        getAgeFromLocalExtras(localExtras).takeIf { it > 0 }?.run {
            inneractiveUserParams.age = this
        }

        // The static ad starts its request at once and is kept so that onInvalidate can destroy
        // it.
        staticAd = InneractiveStaticNativeAd(spot, adRequest, context, this).also { it.loadAd() }
    }

    /**
     * Wraps one spot and its request. It listens for request results and ad view events and
     * forwards them through eventNative to the custom event.
     */
    class InneractiveStaticNativeAd(
            private var spot: InneractiveAdSpot?,
            private val adRequest: InneractiveAdRequest,
            context: Context,
            customEventNative: CustomEventNative
    ) : StaticNativeAd(), InneractiveAdViewEventsListener, InneractiveAdSpot.RequestListener {

        /**
         * Listeners are cleared before each destroy so no callbacks arrive afterwards. The spot is
         * also removed from the manager and set to null, so controller returns null from then on.
         * Reading the lazy tracker here creates it if prepare was never called.
         */
        override fun destroy() {
            super.destroy()
            impressionTracker.destroy()
            controller?.apply {
                setEventsListener(null)
                destroy()
            }
            spot?.apply {
                setRequestListener(null)
                destroy()
                InneractiveAdSpotManager.get().removeSpot(this)
            }
            spot = null
        }

        private val impressionTracker: ImpressionTracker by lazy {
            ImpressionTracker(context)
        }

        init {
            // eventNative must be set before any notify call, and the request listener must be
            // registered before loadAd sends the request.
            eventNative = customEventNative
            spot?.setRequestListener(this)
        }

        override fun loadAd() {
            super.loadAd()
            spot?.requestAd(adRequest)
        }

        override fun onInneractiveFailedAdRequest(inneractiveAdSpot: InneractiveAdSpot, inneractiveErrorCode: InneractiveErrorCode) {
            if (isInvalidated) {
                SoftAssert.fail("Tried to load native ad after invalidation")
                return
            }
            // The SDK error code is mapped to a native error code before being reported.
            notifyLoadFailed(InneractiveUtils.getNativeErrorCode(inneractiveErrorCode))
        }

        override fun onInneractiveSuccessfulAdRequest(inneractiveAdSpot: InneractiveAdSpot) {
            if (isInvalidated) {
                SoftAssert.fail("Tried to load native ad after invalidation")
                return
            }
            // The field now refers to the spot the SDK returned.
            spot = inneractiveAdSpot
            // A successful request whose spot is not ready is reported as an empty response.
            if (inneractiveAdSpot.isReady) {
                notifyAdLoaded()
                // View events are attached only after a successful load, so clicks then reach
                // onAdClicked.
                inneractiveAdSpot.selectedUnitController.setEventsListener(this)
            } else {
                notifyLoadFailed(NativeErrorCode.EMPTY_AD_RESPONSE)
            }
        }

        override fun onAdClicked(inneractiveAdSpot: InneractiveAdSpot) {
            notifyAdClicked()
        }

        override fun onAdCollapsed(inneractiveAdSpot: InneractiveAdSpot) {
        }

        override fun onAdEnteredErrorState(inneractiveAdSpot: InneractiveAdSpot, error: InneractiveUnitController.AdDisplayError) {
        }

        override fun onAdExpanded(inneractiveAdSpot: InneractiveAdSpot) {
        }

        /**
         * The SDK's own impression callback is ignored, because impressions are reported through
         * recordImpression instead.
         */
        override fun onAdImpression(inneractiveAdSpot: InneractiveAdSpot) {
        }

        override fun onAdResized(inneractiveAdSpot: InneractiveAdSpot) {
        }

        override fun onAdWillCloseInternalBrowser(inneractiveAdSpot: InneractiveAdSpot) {
        }

        override fun onAdWillOpenExternalApp(inneractiveAdSpot: InneractiveAdSpot) {
        }

        override fun prepare(view: View) {
            // The view is registered with the tracker together with this ad, and clear removes it
            // again.
            impressionTracker.addView(view, this)
        }

        override fun clear(view: View) {
            impressionTracker.removeView(view)
        }

        override fun recordImpression(view: View) {
            notifyAdImpressed()
        }

        /**
         * This is null when the spot is null or has no selected controller. A selected controller
         * of another type would throw a ClassCastException.
         */
        val controller: InneractiveAdViewUnitController?
            get() = spot?.selectedUnitController as InneractiveAdViewUnitController?
    }
}
