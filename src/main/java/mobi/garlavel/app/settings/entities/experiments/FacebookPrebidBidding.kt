/*
 * Takes its name from a constant rather than a getter and gates on an enabled experiment outside
 * variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class FacebookPrebidBidding : GarlaVelExperiment(AdsExperimentNames.FB_PREBID_SERVER_BIDDING) {

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
