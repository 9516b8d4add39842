package mobi.garlavel.interstitial.onstart

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig

/**
 * The AdMob interstitial on start, loaded while the splash progress shows: on when its
 * separated-activity config is, and with that config's ad unit and timeout.
 */
class AdmobInterstitialOnStartExperimentManager @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val config: AdmobInterstitialSeparatedActivityConfig
) {

    val isInterstitialExperimentEnabled: Boolean
        get() = config.isExperimentEnabled

    val adUnit: String
        get() = config.adUnit

    val loadTimeout: Long
        get() = config.loadTimeout
}
