/*
 * Holds one spacing parameter, read from the key interval with a default of 10. Its gate is true
 * only when the experiment is enabled and the variant is not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class InterstitialOnDepthWithFacebookExperiment :
    GarlaVelExperiment(AdsExperimentNames.getADMOB_INTERSTITIAL_ON_DEPTH_WITH_FACEBOOK()) {

    /**
     * How many content views pass between two interstitials.
     */
    val showInterval: Long by parameter("interval", 10L)

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()
}
