/*
 * Derives the AdMob interstitial separated-activity settings from the A/B experiment and decides
 * whether that interstitial may be shown, using a last-show timestamp kept in Prefs. Each getter
 * reads the experiment again on every access. The enable flags chain: only-cached needs cache,
 * cache needs the experiment, and the experiment gives way to the app-open and Max configs.
 * saveLastShowTime writes the timestamp that isCoolDownPassed later reads back.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.interstitial

import co.`milavia`.bricks.app.logs.logAdOnStart
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.AdmobInterstitialSeparatedActivityExperiment
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig

@Singleton
open class AdmobInterstitialSeparatedActivityConfig @Inject constructor(
    abExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Prefs,
    private val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
    private val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig
) {
    private val admobExperiment: AdmobInterstitialSeparatedActivityExperiment =
        abExperimentsHelper.admobInterstitialSeparatedActivity

    open val isCacheEnabled: Boolean
        get() = admobExperiment.isCacheEnabled() && isExperimentEnabled

    open val adUnit: String
        get() = admobExperiment.adUnit

    /**
     * AdMob is switched off whenever the app-open or the Max separated-activity experiment is on,
     * so it never runs alongside either of them.
     */
    open val isExperimentEnabled: Boolean
        get() = admobExperiment.isExperimentEnabled() && !appOpenSeparatedActivityConfig.isExperimentEnabled && !maxInterstitialSeparatedActivityConfig.isMaxInterstitialEnabled

    open val coolDownPeriod: Long
        get() = admobExperiment.coolDownPeriod

    open val interval: Long
        get() = admobExperiment.interval

    open val loadTimeout: Long
        get() = admobExperiment.loadTimeout

    open val delayBeforeLoadingInCacheMs: Long
        get() = admobExperiment.timeToStartCacheMs

    /**
     * The experiment gives the lifetime in minutes; for example 30 becomes 1,800,000 ms.
     */
    open val lifetimeMs: Long
        get() = TimeUnit.MINUTES.toMillis(admobExperiment.lifetimeMin)

    open val isOnlyCashedEnabled: Boolean
        get() = admobExperiment.isOnlyCashedEnabled && isCacheEnabled

    open fun saveLastShowTime() {
        // MaxInterstitialSeparatedActivityConfig writes and reads this same key, so a show through
        // either provider restarts the cooldown for both.
        prefs.putLongImmediately(
            "mobi.garlavel.app.Prefs.INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME",
            System.currentTimeMillis()
        )
    }

    open fun shouldShowInterstitialInSeparatedActivity(): Boolean {
        return isExperimentEnabled && isCoolDownPassed
    }

    private val isCoolDownPassed: Boolean
        get() {
            val lastShowTime =
                prefs.getLong("mobi.garlavel.app.Prefs.INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME", -1L)
            val interval = System.currentTimeMillis() - lastShowTime
            val expired = interval > coolDownPeriod

            logAdOnStart("Pause time more then coolDown?: expired = $expired , lastShowTime =$lastShowTime")
            // True when nothing was ever saved (-1) or when more than coolDownPeriod ms have
            // passed. For example, coolDownPeriod 60000 and a show 30000 ms ago gives false.
            return !(lastShowTime != -1L && !expired)
        }
}
