/*
 * Wraps a banner experiment that is enabled for any variant but A. Its one ad-unit parameter uses
 * the public BANNER_AD_UNIT constant as its key.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class BannerAdmobV2Experiment : GarlaVelExperiment(
    name = AdsExperimentNames.getBANNER_ADMOB_V2()
) {
    fun isBannerAdmobV2Enabled(): Boolean = !isVariantA()

    val bannerAdUnit: String by parameter(name = BANNER_AD_UNIT, defaultValue = "")

    companion object {
        const val BANNER_AD_UNIT = "ad_unit"
    }
}
