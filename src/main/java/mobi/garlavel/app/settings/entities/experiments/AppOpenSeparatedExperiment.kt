/*
 * Holds the settings of an app-open ad experiment: an ad unit plus timing, cache and interval
 * parameters, each read through parameter with a key and a default. It also gives a check that is
 * true for any variant but A.
 */
package mobi.garlavel.app.settings.entities.experiments

import java.util.concurrent.TimeUnit

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AppOpenSeparatedExperiment : GarlaVelExperiment(
    name = AdsExperimentNames.getAPP_OPEN_SEPARATED_ACTIVITY(),
) {

    val adUnit: String by parameter(name = "ad_unit", defaultValue = "")
    val loadTimeout: Long by parameter(name = "app_open_loader_time", defaultValue = defaultLoadTimeout)
    val coolDownPeriod: Long by parameter(name = "cooldown_period", defaultValue = defaultCoolDownPeriod)
    val isCacheEnabled: Boolean by parameter(name = "cache_enabled", defaultValue = false)
    val isOnlyCashedEnabled: Boolean by parameter(name = "show_only_cached_interstitial", defaultValue = false)
    val interval: Long by parameter(name = "interval", defaultValue = 1L)
    val lifetimeMin: Long by parameter(name = "lifetime_min", defaultValue = 240L)
    val timeToStartCacheMs: Long by parameter(name = "time_to_start_cache_ms", defaultValue = 30_000L)

    fun isExperimentEnabled(): Boolean = isVariantA().not()

    /**
     * Private, so the computed defaults are visible only inside this class.
     */
    private companion object {
        // 15 seconds converts to 15,000 ms, and the five-minute cool-down below converts to
        // 300,000 ms.
        private val defaultLoadTimeout = TimeUnit.SECONDS.toMillis(15)
        private val defaultCoolDownPeriod = TimeUnit.MINUTES.toMillis(5)
    }
}
