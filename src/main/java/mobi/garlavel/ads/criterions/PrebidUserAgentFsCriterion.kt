package mobi.garlavel.ads.criterions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether Prebid sends the same user agent as the fraud sensor does (experiment
 * "prebid ua as in fs").
 */
class PrebidUserAgentFsCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {
    fun isUserAgentMatchFs(): Boolean = experimentsHelper.prebidUserAgentMatchFs.isEnabled
}
