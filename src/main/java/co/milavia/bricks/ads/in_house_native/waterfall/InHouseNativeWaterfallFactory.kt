package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import com.miteza.waterfall.Waterfall
import com.miteza.waterfall.impl.WaterfallImpl
import timber.log.Timber

/**
 * Builds one in-house native waterfall: the header bidding entry (if a bid won), the server's
 * entries and the AppLovin entry priced against the bid, handed out best price first.
 */
class InHouseNativeWaterfallFactory(
    private val keywordsMapper: NativeAdKeywordsMapper,
    private val waterfallDtoMapper: INativeWaterfallDtoMapper,
    private val applovinEntryProvider: ApplovinEntryProvider,
    private val logTag: String,
) {

    fun create(keywords: NativeHeaderBiddingKeywords, waterfallDto: WaterfallDto): Waterfall {
        val biddingEntry = keywordsMapper.map(keywords)
        val waterfall = WaterfallImpl {
            biddingEntry?.let { add(it) }
            addAll(waterfallDtoMapper.map(waterfallDto))
            applovinEntryProvider.provideEntry(biddingEntry)?.let { add(it) }
        }
        Timber.tag(logTag).d("native waterfall created: %s", waterfall.toDebugString())
        return waterfall
    }
}
