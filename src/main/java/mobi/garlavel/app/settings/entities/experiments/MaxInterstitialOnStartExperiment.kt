/*
 * Configures an on-start interstitial through an SDK key and an ad unit, with two caching switches
 * and several timing parameters. Its gate is true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class MaxInterstitialOnStartExperiment : GarlaVelExperiment(AdsExperimentNames.MAX_INTERSTITIAL_ON_START) {

    val maxAdUnit: String by parameter("max_ad_unit", "")
    val maxSdkKey: String by parameter("max_sdk_key", "")
    val isCacheEnabled: Boolean by parameter("cache_enabled", false)
    val isOnlyCashedEnabled: Boolean by parameter("only_cached", false)
    /**
     * The cooldown and interval both default to 0, as does time_to_start_cache.
     */
    val coolDownPeriod: Long by parameter("cooldown", 0L)
    val interval: Long by parameter("interval", 0L)
    val loadTimeout: Long by parameter("load_timeout", 5_000L)
    val timeToStartCacheMs: Long by parameter("time_to_start_cache", 0L)
    /**
     * The key is lifetime, with a default of 60. The Min suffix and the Ms suffix on
     * timeToStartCacheMs are the only unit hints here.
     */
    val lifetimeMin: Long by parameter("lifetime", 60L)

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
