package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import com.miteza.waterfall.WaterfallEntry

/** Turns the server's native waterfall into the entries of an in-house native waterfall. */
interface INativeWaterfallDtoMapper {

    fun map(waterfallDto: WaterfallDto): List<WaterfallEntry>
}
