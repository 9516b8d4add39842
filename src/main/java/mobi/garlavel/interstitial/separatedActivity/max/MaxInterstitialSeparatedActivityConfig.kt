/*
 * Exposes the Max interstitial on-start experiment as settings and decides whether a show is
 * allowed, using a Prefs timestamp. Getters read the experiment on each access. Cache needs the
 * experiment to be on, and only-cached needs cache. saveLastShowTime stores the time that
 * isCoolDownPassed compares with maxCooldown.
 */
package mobi.garlavel.interstitial.separatedActivity.max

import co.`milavia`.bricks.app.logs.logAdOnStart
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.MaxInterstitialOnStartExperiment

class MaxInterstitialSeparatedActivityConfig @Inject constructor(
    abExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Prefs
) {
    private val maxExperiment: MaxInterstitialOnStartExperiment =
        abExperimentsHelper.maxInterstitialOnStart

    val isCacheEnabled: Boolean
        get() = maxExperiment.isCacheEnabled && isMaxInterstitialEnabled

    val maxAdUnit: String
        get() = maxExperiment.maxAdUnit

    val maxSdkKey: String
        get() = maxExperiment.maxSdkKey

    /**
     * Unlike the AdMob config, no other experiment can switch this off.
     */
    val isMaxInterstitialEnabled: Boolean
        get() = maxExperiment.isExperimentEnabled

    val maxCooldown: Long
        get() = maxExperiment.coolDownPeriod

    val interval: Long
        get() = maxExperiment.interval

    val maxLoadTimeout: Long
        get() = maxExperiment.loadTimeout

    val delayBeforeLoadingInCacheMs: Long
        get() = maxExperiment.timeToStartCacheMs

    val lifetimeMs: Long
        get() = TimeUnit.MINUTES.toMillis(maxExperiment.lifetimeMin)

    val isOnlyCashedEnabled: Boolean
        get() = maxExperiment.isOnlyCashedEnabled && isCacheEnabled

    fun saveLastShowTime() {
        // AdmobInterstitialSeparatedActivityConfig uses the same key, so a show through either
        // provider counts for both cooldowns.
        prefs.putLongImmediately(
            "mobi.garlavel.app.Prefs.INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME",
            System.currentTimeMillis()
        )
    }

    fun shouldShowInterstitialInSeparatedActivity(): Boolean {
        return isMaxInterstitialEnabled && isCoolDownPassed
    }

    private val isCoolDownPassed: Boolean
        get() {
            val lastShowTime =
                prefs.getLong("mobi.garlavel.app.Prefs.INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME", -1L)
            val interval = System.currentTimeMillis() - lastShowTime
            val expired = interval > maxCooldown

            logAdOnStart("Pause time more then coolDown?: expired = $expired , lastShowTime =$lastShowTime")
            // False only if a time was saved and no more than maxCooldown ms have passed. An
            // elapsed time exactly equal to maxCooldown still blocks the show.
            return !(lastShowTime != -1L && !expired)
        }
}
