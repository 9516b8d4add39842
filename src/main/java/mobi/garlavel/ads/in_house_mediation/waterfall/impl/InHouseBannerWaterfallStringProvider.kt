/*
 * Supplies the banner waterfall JSON string, taking the V2 experiment's waterfall when its
 * isWaterfallEnabled flag is on and the original experiment's waterfall otherwise.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import javax.inject.Inject
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class InHouseBannerWaterfallStringProvider @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseWaterfallStringProvider {

    override fun provide(): String {
        // The flag is read on every call, so a change in the experiment affects the next provide.
        return if (abExperimentsHelper.bannerInHouseWaterfallV2.isWaterfallEnabled) {
            abExperimentsHelper.bannerInHouseWaterfallV2.waterfall
        } else {
            abExperimentsHelper.bannerInHouseWaterfall.waterfall
        }
    }
}
