package mobi.garlavel.ads.in_house_mediation.banner

import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The lowest price the in-house waterfall of the banner accepts.
 */
class InHouseBannerBidFloorProvider @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseBidFloorProvider {

    override fun getBidFloor(): Double = experimentsHelper.bannerInHouseWaterfallV2.bidFloor
}
