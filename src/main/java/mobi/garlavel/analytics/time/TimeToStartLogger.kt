/*
 * Reads the per-gap times from TimeToStartController and sends them as inner analytics events at
 * two points. onStop reports leaving the splash screen and also logs the splash barrier's startup
 * action when one is present. sendTimeStats first stops the FULL, MODULES and BACKEND timers if
 * they are still running. It then reports the numbers, resets every timer and switches measuring
 * off. Both methods return early while isEnabled is false, so later calls do nothing unless the
 * flag is set again.
 */
package mobi.garlavel.analytics.time

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import javax.inject.Inject
import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.time.TimeGapType.*
import mobi.garlavel.analytics.time.TimeToStartController.getTime
import mobi.garlavel.analytics.time.TimeToStartController.isEnabled
import mobi.garlavel.analytics.time.TimeToStartController.isStarted
import mobi.garlavel.analytics.time.TimeToStartController.isStopped
import mobi.garlavel.analytics.time.TimeToStartController.resetAll
import mobi.garlavel.analytics.time.TimeToStartController.stop
import mobi.garlavel.splash.SplashInitializingBarrier

class TimeToStartLogger @Inject constructor(
        private val innerAnalytic: InnerAnalytic,
        private val commonAnalytics: CommonAnalytics,
        private val connectivityMonitor: ConnectivityMonitor,
        private val splashInitializingBarrier: SplashInitializingBarrier
) {

    // Null while the gap is still running or when nothing was measured
    private fun getGapTime(gap: TimeGapType): Long? =
        if (isStarted(gap)) null else getTime(gap).takeUnless { it == 0L }

    fun onStop(isStartedFromBackground: Boolean) {
        if (!isEnabled) return

        // A start from the background reports null for the full time. The other main gaps are read
        // as they are, including 0 values and timers that are still running, because nothing is
        // stopped here.
        val fullTime = if (isStartedFromBackground) null else getTime(FULL)
        val splashTime = getTime(SPLASH)
        val modulesTime = getTime(MODULES)
        val installationTime = getTime(INSTALLATION)
        val backendTime = getTime(BACKEND)
        val gdprTime = getTime(GDPR)
        val gvlTime = getTime(GVL)
        val geoIpTime = getTime(GEO_IP)

        // The three backend sub-gaps go through getGapTime. For example, BACKEND_PRIVACY that was
        // started but not stopped is sent as null, not as a number.
        val backendPrivacyTime = getGapTime(BACKEND_PRIVACY)
        val backendGeoIpTime = getGapTime(BACKEND_GEO_IP)
        val backendSettingsTime = getGapTime(BACKEND_SETTINGS)

        val networkName = connectivityMonitor.networkName
        val startupAction = splashInitializingBarrier.value
        // The leave-splash event is logged only when the barrier holds a startup action. The inner
        // event below is sent either way.
        if (startupAction != null) {
            commonAnalytics.logLeaveSplash(startupAction)
        }

        // Arguments are positional. Splash time goes after backend time here, not in the order the
        // values were read.
        innerAnalytic.innerEvents().trackSplashScreenLeft(
                fullTime,
                modulesTime,
                installationTime,
                backendTime,
                splashTime,
                gdprTime,
                gvlTime,
                geoIpTime,
                networkName,
                backendPrivacyTime,
                backendGeoIpTime,
                backendSettingsTime,
        )
    }

    fun sendTimeStats(isStartedFromBackground: Boolean) {
        if (!isEnabled) return

        val fullTimer = FULL
        // FULL, MODULES and BACKEND are stopped here before reading if they are not stopped
        // already. The other gaps are read without being stopped.
        if (!isStopped(fullTimer)) {
            stop(fullTimer)
        }
        val fullTime = if (isStartedFromBackground) null else getTime(fullTimer)

        val modulesTimer = MODULES
        if (!isStopped(modulesTimer)) {
            stop(modulesTimer)
        }
        val backendTimer = BACKEND
        if (!isStopped(backendTimer)) {
            stop(backendTimer)
        }
        val moduleTime = getTime(modulesTimer)
        val installationTime = getTime(INSTALLATION)
        val backendTime = getTime(backendTimer)
        val splashTime = getTime(SPLASH)
        val gdprTime = getTime(GDPR)
        val gvlTime = getTime(GVL)
        val geoIpTime = getTime(GEO_IP)

        val backendPrivacyTime = getGapTime(BACKEND_PRIVACY)
        val backendGeoIpTime = getGapTime(BACKEND_GEO_IP)
        val backendSettingsTime = getGapTime(BACKEND_SETTINGS)

        val networkName = connectivityMonitor.networkName
        innerAnalytic.innerEvents().trackTimeToStart(
                fullTime,
                moduleTime,
                installationTime,
                backendTime,
                splashTime,
                gdprTime,
                gvlTime,
                geoIpTime,
                networkName,
                backendPrivacyTime,
                backendGeoIpTime,
                backendSettingsTime
        )
        // The order matters. resetAll returns early once isEnabled is false, so clearing the flag
        // first would leave every timer unreset.
        resetAll()
        isEnabled = false
    }

    /**
     * Sets the activated state on every timer. This has no effect while the controller is
     * disabled.
     */
    companion object {
        fun activate() = TimeToStartController.setActivatedAll(true)
        fun deactivate() = TimeToStartController.setActivatedAll(false)
    }
}
