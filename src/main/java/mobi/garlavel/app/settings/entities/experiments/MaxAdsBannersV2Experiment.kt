/*
 * Uses the same keys as the first banner version and adds a bid_floor with a default of 0.05. Its
 * superclass defaults come from Config.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

/**
 * If config.isMaxAdsBannersV2Enabled is true, the superclass gets enabled-by-default and variant
 * B. If it is false, the superclass gets disabled-by-default and variant A, which the gate treats
 * as off.
 */
class MaxAdsBannersV2Experiment(config: Config) : GarlaVelExperiment(
    AdsExperimentNames.getMAX_ADS_IN_BANNERS_V2(),
    isEnabledByDefault = config.isMaxAdsBannersV2Enabled,
    defaultVariant = if (config.isMaxAdsBannersV2Enabled) VARIANT_B else VARIANT_A
) {

    val sdkKey: String by parameter("max_sdk_key", "")
    val bannerAdUnit: String by parameter("max_ad_unit", "")
    val bidFloor: Double by parameter("bid_floor", 0.05)

    val isMaxAdsBannersEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
