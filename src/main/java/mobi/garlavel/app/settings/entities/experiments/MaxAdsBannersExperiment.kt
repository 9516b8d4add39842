/*
 * Supplies an SDK key and a banner ad unit, read from max_sdk_key and max_ad_unit, both with empty
 * defaults. Its gate is true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class MaxAdsBannersExperiment : GarlaVelExperiment(AdsExperimentNames.getMAX_ADS_IN_BANNERS()) {

    val sdkKey: String by parameter("max_sdk_key", "")
    val bannerAdUnit: String by parameter("max_ad_unit", "")

    val isMaxAdsBannersEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
