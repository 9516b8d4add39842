/*
 * onAppInvisible notifies the ad-on-start cooldown and stores the first background moment as
 * elapsed realtime. restartIfNeeded later runs the caller's block when the criterion asks for a
 * restart and more than its delay has elapsed. After running the block, it tracks enabled
 * experiments once the static app settings complete. Long.MIN_VALUE marks that no background time
 * is stored.
 */
package mobi.garlavel.app.restart

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.time.SystemTimeProvider
import mobi.garlavel.analytics.time.TimeProvider
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager

/**
 * Keeps the time when the app went to background and decides whether
 * a restart is needed: the criterion must ask for it and its delay must have passed.
 */
@Singleton
class AppRestartManager @VisibleForTesting constructor(
    private val criterion: RestartAfterBackgroundCriterion,
    private val timeProvider: TimeProvider,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
    private val innerAnalytic: InnerAnalytic,
    @Experiments private val experimentsManager: AppSettingsManagerFacade,
    private val adOnStartCooldownManager: AdOnStartCooldownManager
) {
    /**
     * Volatile makes a write from one thread visible to reads on others.
     */
    @Volatile
    private var restartTime = Long.MIN_VALUE

    /**
     * The injected path always uses SystemTimeProvider; the primary constructor lets a different
     * TimeProvider be supplied.
     */
    @Inject
    constructor(
        criterion: RestartAfterBackgroundCriterion,
        experimentsAnalytics: GarlaVelExperimentsAnalytics,
        innerAnalytic: InnerAnalytic,
        @Experiments experimentsManager: AppSettingsManagerFacade,
        adOnStartCooldownManager: AdOnStartCooldownManager
    ) : this(
        criterion = criterion,
        timeProvider = SystemTimeProvider,
        experimentsAnalytics = experimentsAnalytics,
        innerAnalytic = innerAnalytic,
        experimentsManager = experimentsManager,
        adOnStartCooldownManager = adOnStartCooldownManager
    )

    fun onAppInvisible() {

        // Update restart time for the ad-on-start cooldown
        adOnStartCooldownManager.setRestartTime()

        // Only the first call after a reset stores a time, so repeated background events keep the
        // earliest moment.
        restartTime
            .takeIf { it == Long.MIN_VALUE }
            ?.let {
                restartTime = timeProvider.elapsedRealtime()
            }
    }

    /**
     * The stored time is cleared whether or not the block ran, so the next onAppInvisible starts a
     * fresh interval.
     */
    fun restartIfNeeded(
        block: () -> Unit
    ) {

        criterion.takeIf {
            // Example: with a delay of 30000 ms and a background time of 100000, the block runs at
            // 131000. It does not run at exactly 130000.
            criterion.isNeedRestart() && isRestartDelayPassed()
        }?.let {
            block.invoke()
            // Experiments are tracked only after the static settings stream completes.
            experimentsManager
                .staticAppSettings
                .doOnComplete { trackExperimentsOnRestart(this@AppRestartManager) }
                .subscribe()
        }

        // reset restart time
        restartTime = Long.MIN_VALUE
    }

    /**
     * This is the same test as restartIfNeeded, but it neither runs anything nor clears the stored
     * time.
     */
    fun isNeedToRestart(): Boolean =
        criterion.isNeedRestart() && isRestartDelayPassed()

    private fun isRestartDelayPassed(): Boolean =
        with(restartTime) {
            // An unset time never counts as passed, and the elapsed time must be strictly greater
            // than the delay.
            this != Long.MIN_VALUE && (timeProvider.elapsedRealtime() - this) > criterion.getRestartDelayMillis()
        }

    companion object {

        private fun trackExperimentsOnRestart(manager: AppRestartManager) {
            manager.innerAnalytic
                .innerEvents()
                .trackExperiments(manager.experimentsAnalytics.getAllEnabledExperiments())
        }
    }
}
