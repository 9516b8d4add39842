package mobi.garlavel.interstitial.onstart

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig

/**
 * The AdMob on-start interstitial with Facebook in its mediation, shown over the main screen. Off
 * while another on-start ad (app open, separated activity, Max) is on.
 */
class InterstitialOnStartWithFacebookCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val manager: AdmobAppOpenExperimentManager,
    private val admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val appOpenConfig: AppOpenSeparatedActivityConfig,
    private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig
) {

    val isInterstitialOnStartWithFacebookEnabled: Boolean
        get() = experimentsHelper.admobInterstitialOnStartWithFacebookExperiment.isExperimentEnabled() &&
            !manager.isAppOpenExperimentEnabled &&
            !maxInterstitialConfig.isMaxInterstitialEnabled &&
            !admobInterstitialConfig.isExperimentEnabled &&
            !appOpenConfig.isExperimentEnabled
}
