/*
 * Applies AbstractMaxNativeMediation to the vertical feed name. When
 * config.isMaxAdsVerticalNativeV2Enabled is set, it defaults to enabled with variant B; otherwise
 * it defaults to disabled with variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.config.Config

class MaxNativeMediationVerticalFeed(config: Config) : AbstractMaxNativeMediation(
    AdsExperimentNames.getMAX_BIDDING_MEDIATION_VERTICAL(),
    isEnabledByDefault = config.isMaxAdsVerticalNativeV2Enabled,
    defaultVariant = if (config.isMaxAdsVerticalNativeV2Enabled) VARIANT_B else VARIANT_A
)
