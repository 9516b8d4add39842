/*
 * Loads a Facebook native ad either from a bidding-kit bid placed in the local extras or from a
 * prebid adm string. loadNativeAd resolves the payload and placement id from whichever source is
 * present and records a creative-id provider. It then waits for Facebook SDK initialization on the
 * main thread before building and loading a FacebookStaticNativeAd. The subscription and static ad
 * are the shared state that onInvalidate disposes and destroys, and loading after invalidation is
 * refused.
 */
package com.miteza.nativeads

import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.cache.FacebookBidResponseManager
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.safeDispose

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.facebook.ads.NativeAd
import com.facebook.biddingkit.gen.BidWithNotification
import com.miteza.native_ad.AdRevenueBidData
import com.miteza.native_ad.CustomEventNative

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FacebookNativeBiddingAdMiteZa : CustomEventNative() {

    private var idsProvider: AdCreativeIdBundleProvider<FacebookAdCreativeId>? = null
    private var staticNativeAd: FacebookStaticNativeAd? = null
    private var subscription: Disposable? = null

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

        // The parent receives the application context, while createStaticAd later gets the context
        // passed in.
        val activityContext = context.applicationContext
        nativeAdType = NativeAdType.Facebook

        super.loadNativeAd(activityContext, customEventNativeListener, localExtras, serverExtras)

        // Finding a bid also notifies FacebookBidResponseManager of a win, even if SDK
        // initialization later fails.
        val bidNotification = findBidNotification(localExtras)
        val adm = getAdm(localExtras)

        // A bid takes precedence for the creative id; without one the revenue comes from the
        // maxBidPrice of AD_REVENUE_BID_DATA, which may be null.
        idsProvider = AdCreativeIdBundleProvider {
            bidNotification?.let { FacebookAdCreativeId.fromBid(it) }
                ?: FacebookAdCreativeId.withRevenue(getAdRevenueBidPrice(localExtras))
        }

        // A bid supplies the payload; otherwise a non-empty adm is required, or the load fails
        // with a configuration error.
        val payload = if (bidNotification != null) {
            bidNotification.payload
        } else {
            if (adm.isNullOrEmpty()) {
                notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
                return
            }
            adm
        }

        // Without a bid, the placement id is parsed from the adm, and a null result ends the load
        // with a configuration error.
        val placementId = if (bidNotification != null) {
            bidNotification.placementId
        } else {
            PlacementIdParser.getPlacementIdFromPrebidAdm(adm)
                ?: run {
                    notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
                    return
                }
        }

        // Drops any earlier pending SDK wait so a repeated load does not leave a second callback
        // able to create an ad.
        subscription.safeDispose()

        // Ad creation runs on the main thread only after the Facebook SDK is ready; an
        // initialization error is reported as a configuration failure.
        subscription = LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { createStaticAd(context, placementId, payload) },
                { notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR) }
            )
    }

    override fun isFacebookAd() = true

    /**
     * False until the static ad exists and its creative type reports video.
     */
    override fun isVideo(): Boolean =
        staticNativeAd?.nativeAd?.nativeAdApi?.adCreativeType == NativeAd.AdCreativeType.VIDEO

    private fun findBidNotification(localExtras: Map<String, Any?>): BidWithNotification? {
        if (!localExtras.containsKey("FACEBOOK_BID")) return null

        // A value of another type becomes null through the safe cast, and no win is reported for
        // it.
        val bidNotification = localExtras["FACEBOOK_BID"] as? BidWithNotification
        bidNotification?.let {
            FacebookBidResponseManager.notifyWin(it)
        }
        return bidNotification
    }

    private fun createStaticAd(context: Context, placementId: String, payload: String) {
        val nativeAd = NativeAd(context, placementId)
        // The static ad gets this adapter and the payload, and is kept so isVideo and onInvalidate
        // can reach it.
        staticNativeAd = FacebookStaticNativeAd(nativeAd, this@FacebookNativeBiddingAdMiteZa, context, payload)
        staticNativeAd!!.loadAd()
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = idsProvider?.get()

    /**
     * Disposing the subscription stops a pending SDK callback from creating a new static ad after
     * the current one is destroyed.
     */
    override fun onInvalidate() {
        super.onInvalidate()
        subscription.safeDispose()
        staticNativeAd?.destroy()
        staticNativeAd = null
    }

    private fun getAdm(localExtras: Map<String, Any?>) = localExtras["adm"] as? String

    private fun getAdRevenueBidPrice(localExtras: Map<String, Any?>) =
        (localExtras["AD_REVENUE_BID_DATA"] as? AdRevenueBidData)?.maxBidPrice

}
