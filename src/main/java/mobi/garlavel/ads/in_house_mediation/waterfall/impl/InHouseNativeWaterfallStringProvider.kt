/*
 * Supplies the native waterfall JSON string, taking the V2 experiment's waterfall when its
 * isWaterfallEnabled flag is on and the original experiment's waterfall otherwise.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import javax.inject.Inject
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class InHouseNativeWaterfallStringProvider @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseWaterfallStringProvider {

    override fun provide(): String {
        // The flag is read again on every call rather than cached.
        return if (abExperimentsHelper.nativeInHouseWaterfallV2.isWaterfallEnabled) {
            abExperimentsHelper.nativeInHouseWaterfallV2.waterfall
        } else {
            abExperimentsHelper.nativeInHouseWaterfall.waterfall
        }
    }
}
