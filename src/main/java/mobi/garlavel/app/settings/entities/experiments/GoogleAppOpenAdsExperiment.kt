/*
 * Offers the app open ads gate as a function, which is true only for enabled users outside variant
 * A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class GoogleAppOpenAdsExperiment : GarlaVelExperiment(AdsExperimentNames.getGOOGLE_APP_OPEN_ADS()) {

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()
}
