/*
 * The Prebid parts of the common MREC bidding flow are supplied here. The extras check, keywords,
 * bidder id and creative id all come from PREBID_FULL_KEYWORDS, plus BIDDING_TIER_NAME for the
 * creative id. createStaticAd turns the same keywords into the universal-creative page and wraps
 * it in an MREC-sized HTML waterfall shown by PrebidMRECStaticAd.
 */
package co.`milavia`.bricks.ads.miteza.nativead

import android.app.Activity
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.internal.HtmlWaterfallFactory
import co.`milavia`.bricks.ads.miteza.PrebidUniversalCreative
import co.`milavia`.bricks.ads.util.PrebidUtils
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.MiteZaCommonMRECBiddingAd
import com.miteza.native_ad.MiteZaCommonMRECStaticAd
import com.miteza.util.AdSize
import com.miteza.waterfall.Waterfall

/**
 * The in-house native MREC of a Prebid bid: the bid's keywords ("PREBID_FULL_KEYWORDS") name the
 * creative Prebid cached for it, which the Prebid universal creative renders as a 300x250 banner.
 */
class PrebidMRECInHouseBiddingAd : MiteZaCommonMRECBiddingAd() {

    override val networkAdType: NativeAdType
        get() = NativeAdType.InHouseNative

    /**
     * Only a non-empty string passes; a value of another type counts as missing.
     */
    override fun extrasAreValid(serverExtras: Map<String, String>, localExtras: Map<String, Any>): Boolean =
        !(localExtras[KEYWORDS_KEY] as? String).isNullOrEmpty()

    /**
     * Precondition: extrasAreValid accepted these extras, because the cast throws on a missing or
     * non-string value.
     */
    override fun getKeywords(serverExtras: Map<String, String>, localExtras: Map<String, Any>): String =
        localExtras[KEYWORDS_KEY] as String

    /**
     * A missing tier name is passed as null.
     */
    override fun getCreativeId(keywords: String, localExtras: Map<String, Any>): AdCreativeIdBundle? =
        PrebidAdCreativeId.fromKeywords(keywords, localExtras[TIER_NAME_KEY] as? String)

    override fun getBidderId(keywords: String): String? = PrebidUtils.getBidderId(keywords)

    override fun createStaticAd(
        customEventNative: CustomEventNative,
        activity: Activity,
        localExtras: Map<String, Any>
    ): MiteZaCommonMRECStaticAd {
        // The keywords are parsed again from the local extras, not taken from getKeywords.
        val keywordsMap = PrebidUtils.getKeywordsMap(localExtras[KEYWORDS_KEY] as? String)
        // 300x250 is used when the bid gives no hb_size.
        val html = PrebidUniversalCreative.html(keywordsMap, MREC_SIZE)
        // The page and the local extras build an HTML waterfall of MREC size, which the static ad
        // shows.
        return PrebidMRECStaticAd(customEventNative, activity, HtmlWaterfallFactory.create(html, AdSize.AD_MREC, localExtras))
    }

    /** The MREC view of a Prebid bid. */
    class PrebidMRECStaticAd(
        customEventNative: CustomEventNative,
        activity: Activity,
        waterfall: Waterfall
    ) : MiteZaCommonMRECStaticAd(customEventNative, activity, waterfall)

    private companion object {
        const val KEYWORDS_KEY = "PREBID_FULL_KEYWORDS"
        const val TIER_NAME_KEY = "BIDDING_TIER_NAME"
        const val MREC_SIZE = "300x250"
    }
}
