/*
 * Supplies the vertical-feed native waterfall JSON string, choosing the V2 experiment's waterfall
 * when its isWaterfallEnabled flag is on and the original experiment's otherwise.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import javax.inject.Inject
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class InHouseNativeWaterfallVerticalFeedStringProvider @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper
) : InHouseWaterfallStringProvider {

    override fun provide(): String {
        // Only the V2 flag decides which of the two strings is returned.
        return if (abExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.isWaterfallEnabled) {
            abExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.waterfall
        } else {
            abExperimentsHelper.nativeInHouseWaterfallVerticalFeed.waterfall
        }
    }
}
