package co.milavia.bricks.ads.in_house_mediation.waterfall;

import androidx.annotation.NonNull;

import co.milavia.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto;

import io.reactivex.Observable;

/**
 * Gives the in-house waterfall of a placement.
 */
public interface InHouseWaterfallRepository {

    @NonNull
    Observable<WaterfallDto> getWaterfallDto();
}
