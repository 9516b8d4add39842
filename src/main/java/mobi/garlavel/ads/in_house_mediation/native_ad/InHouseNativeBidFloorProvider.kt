/*
 * Gives the feed's native bid floor as the in-house waterfall V2 experiment holds it at the moment
 * of each call.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad

import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.ads.double_native.DoubleNativeConfig

/**
 * The lowest price the in-house waterfall of the feed's native ads accepts.
 */
class InHouseNativeBidFloorProvider @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val doubleNativeConfig: DoubleNativeConfig
) : InHouseBidFloorProvider {

    /**
     * Read on every call and not cached, so the floor always follows the experiment's current
     * value.
     */
    override fun getBidFloor(): Double = experimentsHelper.nativeInHouseWaterfallV2.bidFloor
}
