/*
 * Applies AbstractMaxNativeMediation to the bidding mediation name. When
 * config.isMaxAdsNativeV2Enabled is set, it defaults to enabled with variant B; otherwise it
 * defaults to disabled with variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.config.Config

class MaxNativeMediation(config: Config) : AbstractMaxNativeMediation(
    AdsExperimentNames.getMAX_BIDDING_MEDIATION(),
    isEnabledByDefault = config.isMaxAdsNativeV2Enabled,
    defaultVariant = if (config.isMaxAdsNativeV2Enabled) VARIANT_B else VARIANT_A
)
