package mobi.garlavel.splash

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Splash timings: the least time the splash stays up, when its progress shows, and when a splash
 * that is still up counts as frozen, and how long it waits for the region.
 */
class SplashTimeoutProvider @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    fun minSplashShowTimeMillis(): Long = MIN_SPLASH_SHOW_TIME_MILLIS

    fun splashProgressShowDelay(): Long = SPLASH_PROGRESS_SHOW_DELAY_MILLIS

    fun splashTooLongAssertTime(): Long = SPLASH_TOO_LONG_ASSERT_TIME_MILLIS

    /** How long the splash waits for the region by GeoIP before it falls back to the SIM's or the locale's. */
    fun geoIpTimeoutMillis(): Long = GEO_IP_TIMEOUT_MILLIS

    companion object {
        private const val MIN_SPLASH_SHOW_TIME_MILLIS = 1000L
        private const val SPLASH_PROGRESS_SHOW_DELAY_MILLIS = 2000L
        private const val SPLASH_TOO_LONG_ASSERT_TIME_MILLIS = 15000L
        private const val GEO_IP_TIMEOUT_MILLIS = 5000L
    }
}
