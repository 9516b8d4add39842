/*
 * Supplies the native comments waterfall JSON string, preferring the V2 experiment's waterfall
 * when its isWaterfallEnabled flag is on and falling back to the original experiment's waterfall.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import javax.inject.Inject
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class InHouseNativeCommentsWaterfallStringProvider @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseWaterfallStringProvider {

    override fun provide(): String {
        // Only the V2 flag is checked, and the original waterfall is returned whatever its own
        // state.
        return if (abExperimentsHelper.nativeCommentsInHouseWaterfallV2.isWaterfallEnabled) {
            abExperimentsHelper.nativeCommentsInHouseWaterfallV2.waterfall
        } else {
            abExperimentsHelper.nativeCommentsInHouseWaterfall.waterfall
        }
    }
}
