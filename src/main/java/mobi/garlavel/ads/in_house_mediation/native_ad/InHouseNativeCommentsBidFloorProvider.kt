package mobi.garlavel.ads.in_house_mediation.native_ad

import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The lowest price the in-house waterfall of the native ads in comments and replies accepts.
 */
class InHouseNativeCommentsBidFloorProvider @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseBidFloorProvider {

    override fun getBidFloor(): Double = experimentsHelper.nativeCommentsInHouseWaterfallV2.bidFloor
}
