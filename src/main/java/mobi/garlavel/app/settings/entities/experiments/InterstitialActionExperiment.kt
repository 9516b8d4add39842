/*
 * Supplies an ad unit id, with an empty default, and a load timeout, default 5000. Its gate is
 * true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class InterstitialActionExperiment : GarlaVelExperiment(AdsExperimentNames.getINTERSTITIAL_ACTION()) {

    val adUnit: String by parameter("ad_unit", "")
    val loadAdTimeout: Long by parameter("load_ad_timeout", 5_000L)

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()
}
