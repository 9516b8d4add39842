package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import com.miteza.waterfall.WaterfallEntry

/** Adds none of the server's entries: the waterfall then holds only the bidding and AppLovin entries. */
class FakeNativeWaterfallDtoMapper : INativeWaterfallDtoMapper {

    override fun map(waterfallDto: WaterfallDto): List<WaterfallEntry> = emptyList()
}
