/*
 * Counts the experiment as on only when it is enabled and its variant is not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AdmobInterstitialOnStartWithFacebookExperiment : GarlaVelExperiment(AdsExperimentNames.getADMOB_INTERSTITIAL_ON_START_WITH_FACEBOOK()) {

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()
}
