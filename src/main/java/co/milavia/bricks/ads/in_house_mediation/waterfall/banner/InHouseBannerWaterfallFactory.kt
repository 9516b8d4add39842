package co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner

import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import com.miteza.waterfall.impl.WaterfallImpl
import timber.log.Timber

/**
 * Builds one in-house banner waterfall: the header-bidding entry (if a bid is held), the server's
 * entries and the AppLovin entry priced against the bid, handed out best price first.
 */
class InHouseBannerWaterfallFactory(
    private val keywordsMapper: BannerKeywordsMapper,
    private val waterfallDtoMapper: IBannerWaterfallDtoMapper,
    private val applovinEntryProvider: ApplovinEntryProvider,
) {

    fun create(bid: Bid?, waterfallDto: WaterfallDto, testModeExtras: Map<String, Boolean>): WaterfallImpl {
        val biddingEntry = keywordsMapper.map(bid, testModeExtras)
        val waterfall = WaterfallImpl {
            biddingEntry?.let { add(it) }
            addAll(waterfallDtoMapper.map(waterfallDto, testModeExtras))
            applovinEntryProvider.provideEntry(biddingEntry)?.let { add(it) }
        }
        Timber.tag("AdsB").d("banner waterfall created: %s", waterfall.toDebugString())
        return waterfall
    }
}
