package co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner

import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import com.miteza.util.AdSize
import com.miteza.util.BannerAdType
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl

/**
 * The bidding entry of an in-house banner waterfall, from the header-bidding bid to show: its
 * adapter ("adapterNameKey"), tier ("BIDDING_TIER_NAME") and banner type from the bid's data, priced
 * at the bid. No entry without a bid, or for a bid below the banner's bid floor.
 */
class BannerKeywordsMapper(
    private val userDataProvider: IUserDataProvider,
    private val bidFloorProvider: InHouseBidFloorProvider,
) {

    fun map(bid: Bid?, testModeExtras: Map<String, Boolean>): WaterfallEntry? {
        bid ?: return null
        val adapterName = bid.localExtras[ADAPTER_NAME_KEY] as? String ?: return null
        if (bid.cost < bidFloorProvider.getBidFloor()) return null
        val localExtras = bannerEntryLocalExtras(userDataProvider, testModeExtras)
        localExtras.putAll(bid.localExtras)
        return WaterfallEntryImpl(
            bid.cost,
            AdData.Builder()
                .adapterName(adapterName)
                .tierName(bid.localExtras[BIDDING_TIER_NAME] as? String ?: adapterName.substringAfterLast('.'))
                .bannerAdType(bid.localExtras[AdData.BANNER_AD_TYPE] as? BannerAdType)
                .adSize(AdSize.AD_320x50)
                .waterfallRevenue(bid.cost / 1000)
                .isBidding(true)
                .localExtras(localExtras)
                .build()
        )
    }

    private companion object {
        const val ADAPTER_NAME_KEY = "adapterNameKey"
        const val BIDDING_TIER_NAME = "BIDDING_TIER_NAME"
    }
}
