package mobi.garlavel.splash

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Splash timings: the least time the splash stays up, when its progress shows, and when a splash
 * that is still up counts as frozen.
 */
class SplashTimeoutProvider @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    fun minSplashShowTimeMillis(): Long = MIN_SPLASH_SHOW_TIME_MILLIS

    fun splashProgressShowDelay(): Long = SPLASH_PROGRESS_SHOW_DELAY_MILLIS

    fun splashTooLongAssertTime(): Long = SPLASH_TOO_LONG_ASSERT_TIME_MILLIS

    companion object {
        private const val MIN_SPLASH_SHOW_TIME_MILLIS = 1000L
        private const val SPLASH_PROGRESS_SHOW_DELAY_MILLIS = 2000L
        private const val SPLASH_TOO_LONG_ASSERT_TIME_MILLIS = 15000L
    }
}
