package co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import com.miteza.waterfall.WaterfallEntry

/** Adds none of the server's entries: the waterfall then holds only the bidding and AppLovin entries. */
class FakeBannerWaterfallDtoMapper : IBannerWaterfallDtoMapper {

    override fun map(waterfallDto: WaterfallDto, testModeExtras: Map<String, Boolean>): List<WaterfallEntry> =
        emptyList()
}
