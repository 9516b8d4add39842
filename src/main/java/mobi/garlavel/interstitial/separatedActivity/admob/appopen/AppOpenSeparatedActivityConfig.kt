/*
 * Exposes the settings of the app-open separated-activity experiment and decides whether that ad
 * may show on start. The flags chain together. isExperimentEnabled needs the experiment on and MAX
 * interstitial off. isCacheEnabled also needs isExperimentEnabled, and isOnlyCashedEnabled needs
 * isCacheEnabled. saveLastShowTime stores the show time in prefs, and canShowOnStart reads it back
 * to enforce the cooldown.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.appopen

import co.`milavia`.bricks.app.logs.logAdOnStart
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.AppOpenSeparatedExperiment
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig

@Singleton
class AppOpenSeparatedActivityConfig @Inject constructor(
        abExperimentsHelper: GarlaVelAppExperimentsHelper,
        private val prefs: Prefs,
        private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig
) {

    private val experiment: AppOpenSeparatedExperiment = abExperimentsHelper.admobAppOpenSeparatedActivity

    private val canShowOnStart: Boolean
        get() {
            val pauseTime = prefs.getLong(APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME, DEFAULT)
            // Example: with a cooldown of 60000 ms and a last show 70000 ms ago, 70000 > 60000, so
            // the cooldown has expired.
            val isPauseTimeMoreThanCoolDown = System.currentTimeMillis() - pauseTime > coolDownPeriod

            logAdOnStart("Pause time more then coolDown?: expired = $isPauseTimeMoreThanCoolDown , lastShowTime =$pauseTime")
            // DEFAULT means no show time was ever saved, which allows a show regardless of the
            // cooldown.
            return pauseTime == DEFAULT || isPauseTimeMoreThanCoolDown
        }

    val adUnit: String
        get() = experiment.adUnit

    val coolDownPeriod: Long
        get() = experiment.coolDownPeriod

    val delayBeforeLoadingInCacheMs: Long
        get() = experiment.timeToStartCacheMs

    val interval: Long
        get() = experiment.interval

    /**
     * The experiment gives the lifetime in minutes; for example, 30 becomes 1800000 ms.
     */
    val lifetimeMs: Long
        get() = TimeUnit.MINUTES.toMillis(experiment.lifetimeMin)

    val loadTimeout: Long
        get() = experiment.loadTimeout

    val isCacheEnabled: Boolean
        get() = experiment.isCacheEnabled && isExperimentEnabled

    val isExperimentEnabled: Boolean
        get() = experiment.isExperimentEnabled() && !maxInterstitialConfig.isMaxInterstitialEnabled

    val isOnlyCashedEnabled: Boolean
        get() = experiment.isOnlyCashedEnabled && isCacheEnabled

    fun saveLastShowTime() {
        prefs.putLongImmediately(APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    fun shouldShowAppOpenInSeparatedActivity(): Boolean {
        return isExperimentEnabled && canShowOnStart
    }

    private companion object {
        const val APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME = "mobi.garlavel.app.Prefs.APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME"
        const val DEFAULT = -1L
    }
}
