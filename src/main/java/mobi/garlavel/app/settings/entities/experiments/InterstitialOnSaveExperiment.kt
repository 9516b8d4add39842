/*
 * Offers the save interstitial gate as a function, which is true only for enabled users outside
 * variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class InterstitialOnSaveExperiment : GarlaVelExperiment(AdsExperimentNames.getINTERSTITIAL_ON_SAVE()) {

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()
}
