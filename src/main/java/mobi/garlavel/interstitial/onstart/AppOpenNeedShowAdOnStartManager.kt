package mobi.garlavel.interstitial.onstart

import javax.inject.Inject
import mobi.garlavel.interstitial.AdOnStartManager

/**
 * The app open ad is shown on the same starts as the on-start interstitial, and also when the user
 * comes back to the app after leaving it.
 */
class AppOpenNeedShowAdOnStartManager @Inject constructor(
    manager: AdOnStartManager
) : InterstitialNeedShowAdOnStartManager(manager) {

    override fun isStartToShowOn(): Boolean =
        super.isStartToShowOn() || manager.isStopped || manager.wasCurrentActivityLeft()
}
