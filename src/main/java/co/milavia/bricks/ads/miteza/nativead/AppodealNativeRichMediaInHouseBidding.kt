/*
 * Loads a rich-media native ad from a prebuilt RichMediaRequest passed in local extras, but only
 * after the SDK is initialized with the seller id. loadNativeAd checks the request and seller id,
 * subscribes to lazy initialization on the main thread, and only then builds the nested static ad.
 * The static ad sets targeting on BidMachine, loads the request into its own RichMediaView,
 * reports just the first of loaded, failed or expired, and forwards clicks and tracked
 * impressions. Invalidation cancels pending initialization and destroys the static ad, while
 * idsProvider reads creative ids from the view's auction result on demand.
 */
package co.`milavia`.bricks.ads.miteza.nativead

import android.content.Context
import android.view.View

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.getLocationExtras
import co.`milavia`.bricks.ads.util.getSexFromLocalExtras
import co.`milavia`.bricks.ads.util.getYearOfBirthFromExtras
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.utils.safeDispose

import co.`milavia`.bricks.ads.miteza.AppodealInHouseAdCreativeId
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdGallerySourceType
import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.miteza.utils.Views

import io.bidmachine.BidMachine
import io.bidmachine.TargetingParams
import io.bidmachine.richmedia.RichMediaListener
import io.bidmachine.richmedia.RichMediaRequest
import io.bidmachine.richmedia.RichMediaView
import io.bidmachine.utils.BMError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AppodealNativeRichMediaInHouseBidding : CustomEventNative() {

    /**
     * Created only in loadAd after initialization succeeds; null before that and after
     * invalidation.
     */
    private var staticAd: AppodealRichMediaStaticNativeAd? = null
    /**
     * The lambda reads staticAd at call time, so it yields null once the static ad or its view has
     * been destroyed.
     */
    private var idsProvider: AdCreativeIdBundleProvider<AppodealInHouseAdCreativeId>? = null

    /**
     * Kept so onInvalidate can cancel an initialization still in flight, which stops the success
     * callback from creating an ad later.
     */
    private var initDisposable: Disposable? = null

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        nativeAdType = NativeAdType.Appodeal
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)

        val request = localExtras["APPODEAL_REQUEST"] as? RichMediaRequest
        val sellerId: String? = localExtras["APPODEAL_SELLER_ID"] as? String
        // An expired request is rejected up front with a configuration error instead of being
        // loaded.
        if (request == null || request.isExpired) {
            SoftAssert.fail("ad request id null or expired")
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
        } else {
            // An empty seller id counts as missing.
            if (sellerId.isNullOrEmpty()) {
                SoftAssert.fail("seller id is null or empty")
                notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            } else {
                // Results are observed on the main thread, so loadAd and RichMediaView creation
                // run there; any initialization error is reported as a configuration error.
                initDisposable = LazyInitializationsController.INSTANCE.ensureSDK(
                    LazyInitializationsController.InitializationSDK.APPODEAL,
                    createBundle { set(".AppodealInitializer.SELLER_ID", sellerId) }
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            loadAd(context, localExtras, request)
                        },
                        {
                            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
                        }
                    )
            }
        }
    }

    /**
     * Disposing first keeps a late initialization from building a new static ad; the existing one
     * is then destroyed and dropped.
     */
    override fun onInvalidate() {
        super.onInvalidate()
        initDisposable.safeDispose()
        staticAd?.destroy()
        staticAd = null
    }

    override fun getTierName(): String {
        return resolveTierName()
    }

    private fun resolveTierName(): String {
        // Gallery and new gallery sources share the feed tier.
        return when (nativeAdSourceType) {
            NativeAdGallerySourceType, NativeAdNewGallerySourceType -> AppodealUtils.getRichFeedTierName()
            NativeAdCommentsSourceType -> AppodealUtils.getRichCommentsTierName()
            NativeAdRepliesSourceType -> AppodealUtils.getRichRepliesTierName()
        }
    }

    /**
     * Null until loadAd has run.
     */
    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    private fun loadAd(
        context: Context,
        localExtras: MutableMap<String, Any>,
        request: RichMediaRequest
    ) {
        // Checked again because initialization completes asynchronously and the ad may have been
        // invalidated meanwhile.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        staticAd = AppodealRichMediaStaticNativeAd(this, context, localExtras, request)
        // The auction result is read only when ids are requested, which is after the view has
        // loaded.
        idsProvider = AdCreativeIdBundleProvider<AppodealInHouseAdCreativeId> {
            staticAd?.richMediaView?.let { AppodealInHouseAdCreativeId.fromAuctionResult(it.auctionResult) }
        }
        staticAd!!.loadAd()
    }

    /**
     * Wraps one RichMediaView as a static native ad, turning its listener callbacks into the base
     * class notifications.
     */
    class AppodealRichMediaStaticNativeAd constructor(
        customEventNative: CustomEventNative,
        context: Context,
        localExtras: Map<String, Any>,
        private val request: RichMediaRequest
    ) : StaticNativeAd(), RichMediaListener {

        private val impressionTracker = ImpressionTracker(context)
        /**
         * Set to null in destroy, so a later load or creative id lookup does nothing.
         */
        var richMediaView: RichMediaView? = RichMediaView(context)
            private set

        /**
         * Latch that lets only the first of loaded, failed or expired notify, so a later expiry
         * after a load is ignored.
         */
        private var isNotified = false

        init {
            eventNative = customEventNative
            // Targeting is set globally on BidMachine, not on the request; a year of 0 or below
            // and a null sex or location are left unset.
            val targetingParams = TargetingParams()
            val sex = getSexFromLocalExtras(localExtras)
            if (sex != null) {
                targetingParams.setGender(AppodealUtils.getGender(sex))
            }
            val year = getYearOfBirthFromExtras(localExtras)
            if (year > 0) {
                targetingParams.setBirthdayYear(year)
            }
            val location = getLocationExtras(localExtras)
            if (location != null) {
                targetingParams.setDeviceLocation(location)
            }
            BidMachine.setTargetingParams(targetingParams)
        }

        /**
         * The listener is detached before destroy so late callbacks do not reach this object.
         */
        override fun destroy() {
            super.destroy()
            richMediaView?.let {
                Views.removeFromParent(it)
                it.setListener(null)
                it.destroy()
            }
            richMediaView = null
            impressionTracker.destroy()
        }

        override fun loadAd() {
            super.loadAd()
            // The listener is attached before load so no callback is missed.
            richMediaView?.setListener(this)
            richMediaView?.load(request)
        }

        override fun onAdLoaded(adView: RichMediaView) {
            if (!isInvalidated && !isNotified) {
                isNotified = true
                notifyAdLoaded()
            }
        }

        override fun onAdLoadFailed(adView: RichMediaView, bmError: BMError) {
            if (!isInvalidated && !isNotified) {
                isNotified = true
                notifyLoadFailed(AppodealUtils.transformToNativeErrorCode(bmError))
            }
        }

        override fun onAdExpired(adView: RichMediaView) {
            if (!isInvalidated && !isNotified) {
                isNotified = true
                notifyLoadFailed(NativeErrorCode.NETWORK_EXPIRED)
            }
        }

        /**
         * Impressions are counted through the ImpressionTracker path instead: prepare registers
         * the view and recordImpression notifies.
         */
        override fun onAdImpression(adView: RichMediaView) {
            // ignore
        }

        override fun onAdShown(adView: RichMediaView) {
            // ignore
        }

        override fun onAdClicked(adView: RichMediaView) {
            notifyAdClicked()
        }

        override fun clear(view: View) {
            impressionTracker.removeView(view)
        }

        /**
         * The tracker receives this ad, whose recordImpression reports the impression.
         */
        override fun prepare(view: View) {
            impressionTracker.addView(view, this)
        }

        override fun recordImpression(view: View) {
            notifyAdImpressed()
        }
    }
}
