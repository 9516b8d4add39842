/*
 * Dispatches the privacy subscription before the ad load, so a missing consent can end the flow as
 * loading begins.
 */
package mobi.garlavel.interstitial.onstart.domain.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

internal class InterstitialBootstrapper : CoroutineBootstrapper<InterstitialStore.Action>() {

    override fun invoke() {
        dispatch(InterstitialStore.Action.SubscribeToPrivacyStateUpdates)
        dispatch(InterstitialStore.Action.LoadAd)
    }
}
