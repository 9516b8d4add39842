package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import co.`milavia`.bricks.ads.in_house_native.TestModeExtrasProvider
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.AdRevenueBidData
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import javax.inject.Inject

/**
 * The bidding entry of an in-house native waterfall, from the header bidding round's keywords: the
 * winning bid's adapter ("adapterNameKey") and tier ("BIDDING_TIER_NAME") from its local extras,
 * priced at the bid. No entry when no bid won or the bid is below the placement's bid floor.
 */
class NativeAdKeywordsMapper @Inject constructor(
    private val userDataProvider: IUserDataProvider,
    private val nativeAdSourceType: NativeAdSourceType,
    private val bidFloorProvider: InHouseBidFloorProvider,
    private val testModeExtrasProvider: TestModeExtrasProvider,
) {

    fun map(keywords: NativeHeaderBiddingKeywords): WaterfallEntry? {
        if (keywords.keywords.isEmpty()) return null
        val adapterName = keywords.localExtras[ADAPTER_NAME_KEY] as? String ?: return null
        val bidPrice = (keywords.localExtras[AD_REVENUE_BID_DATA] as? AdRevenueBidData)?.bidPrice ?: return null
        if (bidPrice < bidFloorProvider.getBidFloor()) return null
        val tierName = keywords.localExtras[BIDDING_TIER_NAME] as? String ?: adapterName.substringAfterLast('.')
        // Test-mode extras first, so the bid's own extras and the user keys win on a clash.
        val localExtras = LinkedHashMap<String, Any>(testModeExtrasProvider.getNativeTestModeExtras())
        localExtras.putAll(keywords.localExtras)
        localExtras.putAll(nativeEntryLocalExtras(userDataProvider, nativeAdSourceType))
        return WaterfallEntryImpl(
            bidPrice,
            AdData.Builder()
                .adapterName(adapterName)
                .tierName(tierName)
                .waterfallRevenue(bidPrice / 1000)
                .isBidding(true)
                .serverExtras(mapOf(KEYWORDS to keywords.keywords))
                .localExtras(localExtras)
                .build()
        )
    }

    private companion object {
        const val ADAPTER_NAME_KEY = "adapterNameKey"
        const val BIDDING_TIER_NAME = "BIDDING_TIER_NAME"
        const val AD_REVENUE_BID_DATA = "AD_REVENUE_BID_DATA"
        const val KEYWORDS = "keywords"
    }
}
