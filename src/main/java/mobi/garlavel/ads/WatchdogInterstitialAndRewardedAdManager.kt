package mobi.garlavel.ads

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.appleft.Action
import mobi.garlavel.analytics.appleft.AppLeftStateMachine

/**
 * Tells the app-left state machine when a fullscreen ad (interstitial or rewarded) covers the
 * screen: the banner and native ads under it are then not on screen, so leaving the app from the
 * fullscreen ad is not taken for a redirect by them. They report themselves shown again when they
 * next appear.
 */
@Singleton
class WatchdogInterstitialAndRewardedAdManager @Inject constructor(
    private val stateMachine: AppLeftStateMachine
) {

    fun onAdShowing() {
        stateMachine.dispatchAction(Action.createBannerAdShowedAction(false))
        stateMachine.dispatchAction(Action.createNativeAdShowedAction(false))
    }

    fun onAdHidden() {
        stateMachine.dispatchAction(Action.createResetBannerAdClicksAction())
    }
}
