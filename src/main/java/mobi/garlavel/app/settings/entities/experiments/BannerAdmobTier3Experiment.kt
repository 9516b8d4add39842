/*
 * Carries a banner ad unit id, read from banner_ad_unit with an empty default. Its gate is true
 * only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class BannerAdmobTier3Experiment : GarlaVelExperiment(AdsExperimentNames.getBANNER_ADMOB_TIER3()) {

    val bannerAdUnit: String by parameter("banner_ad_unit", "")

    val isBannerAdmobTier3Enabled: Boolean
        get() = isEnabled && !isVariantA()
}
