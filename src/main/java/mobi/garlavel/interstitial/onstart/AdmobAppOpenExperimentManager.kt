package mobi.garlavel.interstitial.onstart

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig

/**
 * The AdMob app open ad on start, shown over the main screen. Off while a separated-activity or Max
 * on-start ad is on: only one on-start ad runs.
 */
class AdmobAppOpenExperimentManager @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val appOpenConfig: AppOpenSeparatedActivityConfig,
    private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig
) {

    val isAppOpenExperimentEnabled: Boolean
        get() = experimentsHelper.googleAppOpenAds.isExperimentEnabled() &&
            !maxInterstitialConfig.isMaxInterstitialEnabled &&
            !admobInterstitialConfig.isExperimentEnabled &&
            !appOpenConfig.isExperimentEnabled

    val adUnit: String
        get() = appOpenConfig.adUnit

    val loadTimeout: Long
        get() = appOpenConfig.loadTimeout
}
