/*
 * Configures an interstitial experiment whose enabled default comes from the app config, offering
 * variants A to E with C as the fallback. Timing and caching values are read as parameters with
 * the defaults set in the companion, while caching itself is fixed on.
 */
package mobi.garlavel.app.settings.entities.experiments

import java.util.concurrent.TimeUnit

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

open class AdmobInterstitialSeparatedActivityExperiment(config: Config) : GarlaVelExperiment(
    AdsExperimentNames.getADMOB_INTERSTITIAL_ON_START(),
    isEnabledByDefault = config.isInterstitialOnStartEnabled,
    allPossibleVariants = A_B_C_D_E,
    defaultVariant = VARIANT_C
) {
    val adUnit: String by parameter(AD_UNIT, DEFAULT_AD_UNIT)
    val loadTimeout: Long by parameter(LOADER_TIMEOUT, LOADER_TIMEOUT_MS)
    val coolDownPeriod: Long by parameter(COOL_DOWN_PERIOD, COOL_DOWN_PERIOD_MS)
    /**
     * Plain field rather than a setting parameter, so isCacheEnabled always returns true.
     */
    private val cacheEnabled: Boolean = true
    val isOnlyCashedEnabled: Boolean by parameter(SHOW_ONLY_CASHED_INTERSTITIAL, false)
    val interval: Long by parameter(INTERVAL, 1L)
    val lifetimeMin: Long by parameter(LIFETIME_MIN, 240L)
    val timeToStartCacheMs: Long by parameter(TIME_TO_START_CACHE_MS, TimeUnit.SECONDS.toMillis(30))

    fun isCacheEnabled(): Boolean = cacheEnabled

    /**
     * The isEnabled check is needed because a disabled setting falls back to variant C, which is
     * not A; without it a disabled experiment would report true.
     */
    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()

    private companion object {
        @Deprecated("We are going to deprecate variant A, so the ad unit should be general")
        private val DEFAULT_AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
        private const val TIME_TO_START_CACHE_MS = "time_to_start_cache_ms"
        private const val AD_UNIT = "ad_unit"

        @Deprecated("We are going to deprecate variant A, so the timeout interval for advertisement loader should be general")
        private val LOADER_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15)
        private const val LOADER_TIMEOUT = "interstitial_loader_time"

        @Deprecated("We are going to deprecate variant A, so the timeout interval for advertisement loader should be general")
        private val COOL_DOWN_PERIOD_MS = TimeUnit.MINUTES.toMillis(5)
        private const val COOL_DOWN_PERIOD = "cooldown_period"

        private const val SHOW_ONLY_CASHED_INTERSTITIAL = "show_only_cached_interstitial"
        private const val INTERVAL = "interval"
        private const val LIFETIME_MIN = "lifetime_min"
    }
}
