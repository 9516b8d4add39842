package mobi.garlavel.ads.in_house_mediation.banner

import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import javax.inject.Inject
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion

/**
 * The lowest price of the MAX native mediation of the feed.
 */
class ApplovinNativeMediationBidFloorProvider @Inject constructor(
    private val maxNativeAdsCriterion: MaxNativeAdsCriterion
) : InHouseBidFloorProvider {

    override fun getBidFloor(): Double = maxNativeAdsCriterion.bidFloor
}
