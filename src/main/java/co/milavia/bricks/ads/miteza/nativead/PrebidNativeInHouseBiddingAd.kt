package co.`milavia`.bricks.ads.miteza.nativead

import android.content.Context
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.BiddingUtils
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.StaticNativeAd
import org.prebid.mobile.PrebidNativeAd
import org.prebid.mobile.PrebidNativeAdEventListener

/**
 * The in-house waterfall's adapter for a Prebid native bid: the bid's keywords ("PREBID_FULL_KEYWORDS"
 * in the local extras) name the native ad Prebid cached for it ("NativeAdUnitCacheId"), which is
 * shown as a [PrebidStaticNativeAd]. A bid without a cached ad fails with no fill.
 */
class PrebidNativeInHouseBiddingAd : CustomEventNative() {

    private var staticNativeAd: PrebidStaticNativeAd? = null
    private var creativeId: AdCreativeIdBundle? = null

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
        nativeAdType = NativeAdType.InHouseNative
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)

        val keywords = localExtras[KEYWORDS_KEY] as? String
        if (keywords.isNullOrEmpty()) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }
        creativeId = PrebidAdCreativeId.fromKeywords(keywords, localExtras[TIER_NAME_KEY] as? String)
        val cacheId = BiddingUtils.getKeywordsParam(keywords, "$CACHE_ID_KEY:")
        val prebidNativeAd = cacheId?.let { PrebidNativeAd.create(it) }
        if (prebidNativeAd == null) {
            notifyLoadFailed(NativeErrorCode.NETWORK_NO_FILL)
            return
        }
        staticNativeAd = PrebidStaticNativeAd(prebidNativeAd, this).also { it.loadAd() }
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = creativeId

    override fun onInvalidate() {
        super.onInvalidate()
        staticNativeAd?.destroy()
        staticNativeAd = null
    }

    /**
     * A Prebid native ad: its texts and images come from the cached ad, and Prebid tracks the
     * impression and clicks of the views registered with it, reporting them here.
     */
    class PrebidStaticNativeAd(
        private val prebidNativeAd: PrebidNativeAd,
        customEventNative: CustomEventNative
    ) : StaticNativeAd(), PrebidNativeAdEventListener {

        init {
            eventNative = customEventNative
        }

        fun getNativeAd(): PrebidNativeAd? = if (isInvalidated) null else prebidNativeAd

        override fun loadAd() {
            super.loadAd()
            title = prebidNativeAd.title
            text = prebidNativeAd.description
            callToAction = prebidNativeAd.callToAction
            iconImageUrl = prebidNativeAd.iconUrl
            mainImageUrl = prebidNativeAd.imageUrl
            notifyAdLoaded()
        }

        override fun onAdClicked() {
            notifyAdClicked()
        }

        override fun onAdImpression() {
            setImpressionRecorded()
            notifyAdImpressed()
        }

        override fun onAdExpired() {
        }

        /** Prebid counts the impression itself, through onAdImpression. */
        override fun recordImpression(view: View) {
        }
    }

    private companion object {
        const val KEYWORDS_KEY = "PREBID_FULL_KEYWORDS"
        const val TIER_NAME_KEY = "BIDDING_TIER_NAME"
        const val CACHE_ID_KEY = "NativeAdUnitCacheId"
    }
}
