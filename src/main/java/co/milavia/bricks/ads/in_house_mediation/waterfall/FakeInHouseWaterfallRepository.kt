package co.`milavia`.bricks.ads.in_house_mediation.waterfall

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import io.reactivex.Observable

/** A waterfall repository without server entries: the waterfall holds only bids and the AppLovin entry. */
class FakeInHouseWaterfallRepository : InHouseWaterfallRepository {

    override fun getWaterfallDto(): Observable<WaterfallDto> = Observable.just(WaterfallDto(emptyList()))
}
