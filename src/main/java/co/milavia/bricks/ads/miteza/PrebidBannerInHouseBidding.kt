/*
 * load caches the parsed keywords and the tier name in fields before it calls the base load. The
 * getters the base class overrides read those fields, so they see the values of the current load.
 */
package co.`milavia`.bricks.ads.miteza

import android.content.Context
import co.`milavia`.bricks.ads.in_house_mediation.BannerCommonInHouseBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidAdCreativeId
import co.`milavia`.bricks.ads.util.PrebidUtils
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.view.baseAd.AdData

/**
 * The in-house banner of a Prebid bid: the bid's keywords ("PREBID_FULL_KEYWORDS") name the creative
 * Prebid cached for it, which the Prebid universal creative renders in the banner's WebView.
 */
class PrebidBannerInHouseBidding : BannerCommonInHouseBiddingAd() {

    private var keywordsMap: Map<String, String> = emptyMap()
    private var tierName: String? = null

    override fun load(context: Context, adData: AdData) {
        val localExtras = adData.localExtras
        // A missing or non-string keywords extra reaches the parser as null.
        keywordsMap = PrebidUtils.getKeywordsMap(localExtras[KEYWORDS_KEY] as? String)
        tierName = localExtras[TIER_NAME_KEY] as? String
        super.load(context, adData)
    }

    override fun extrasAreValid(localExtras: Map<String, Any>): Boolean =
        !(localExtras[KEYWORDS_KEY] as? String).isNullOrEmpty()

    /**
     * Precondition: extrasAreValid accepted these extras, because the cast throws on a missing or
     * non-string value.
     */
    override fun getKeywords(localExtras: Map<String, Any>): String = localExtras[KEYWORDS_KEY] as String

    override fun getBidderId(keywords: String): String? = PrebidUtils.getBidderId(keywords)

    override fun getCreativeId(keywords: String): AdCreativeIdBundle? =
        PrebidAdCreativeId.fromKeywords(keywords, tierName)

    /**
     * The bid's tier name takes priority; without one, the base class's tier name is used.
     */
    override fun getTierName(): String? = tierName ?: super.getTierName()

    /**
     * The size falls back to 320x50 when the keywords give no hb_size.
     */
    override fun getHtmlData(): String = PrebidUniversalCreative.html(keywordsMap, DEFAULT_SIZE)

    private companion object {
        const val KEYWORDS_KEY = "PREBID_FULL_KEYWORDS"
        const val TIER_NAME_KEY = "BIDDING_TIER_NAME"
        const val DEFAULT_SIZE = "320x50"
    }
}
