package co.`milavia`.bricks.ads.miteza.nativead

import android.content.Context
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.MiteZaCustomEventVideoNative

/**
 * The in-house video native ad of a Prebid VAST bid: the bid's VAST ("PREBID_VAST_ADM") is played
 * in the feed; the creative is named by the bid's keywords.
 */
open class PrebidVastInHouseBiddingAd : MiteZaCustomEventVideoNative() {

    private var creativeId: AdCreativeIdBundle? = null

    protected open val networkAdType: NativeAdType
        get() = NativeAdType.InHouseNative

    override fun loadNativeAdInternal(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        nativeAdType = networkAdType
        val keywords = localExtras[KEYWORDS_KEY] as? String
        creativeId = keywords?.let { PrebidAdCreativeId.fromKeywords(it, localExtras[TIER_NAME_KEY] as? String) }
        super.loadNativeAdInternal(context, customEventNativeListener, localExtras, serverExtras)
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = creativeId

    private companion object {
        const val KEYWORDS_KEY = "PREBID_FULL_KEYWORDS"
        const val TIER_NAME_KEY = "BIDDING_TIER_NAME"
    }
}
