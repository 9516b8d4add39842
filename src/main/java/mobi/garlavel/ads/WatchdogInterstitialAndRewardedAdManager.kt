package mobi.garlavel.ads

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.appleft.Action
import mobi.garlavel.analytics.appleft.AppLeftStateMachine

/**
 * Tells the app-left state machine while a fullscreen ad (interstitial or rewarded) is on screen,
 * so leaving the app from the ad is not taken for the user leaving it.
 */
@Singleton
class WatchdogInterstitialAndRewardedAdManager @Inject constructor(
    private val stateMachine: AppLeftStateMachine
) {

    fun onAdShowing() {
        stateMachine.dispatchAction(Action.createInterstitialAdShowedAction(true))
    }

    fun onAdHidden() {
        stateMachine.dispatchAction(Action.createInterstitialAdShowedAction(false))
    }
}
