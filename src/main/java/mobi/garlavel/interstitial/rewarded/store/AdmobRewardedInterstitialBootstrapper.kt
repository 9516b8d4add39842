/*
 * Starts the store by dispatching three actions in a fixed order.
 */
package mobi.garlavel.interstitial.rewarded.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

class AdmobRewardedInterstitialBootstrapper :
    CoroutineBootstrapper<AdmobRewardedInterstitialStore.Action>() {

    override fun invoke() {
        dispatch(AdmobRewardedInterstitialStore.Action.SubscribeRewardedStateUpdates)
        dispatch(AdmobRewardedInterstitialStore.Action.SubscribeToPrivacyStateUpdates)
        // Dispatched last, so both subscriptions are launched before the show is requested.
        dispatch(AdmobRewardedInterstitialStore.Action.ShowAd)
    }
}
