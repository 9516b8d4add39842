/*
 * Applies store messages to AdmobRewardedInterstitialStore state as an MVIKotlin reducer,
 * returning copies instead of mutating the state.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore

object AdmobRewardedInterstitialReducer :
    Reducer<AdmobRewardedInterstitialStore.State, AdmobRewardedInterstitialStore.Message> {

    override fun AdmobRewardedInterstitialStore.State.reduce(msg: AdmobRewardedInterstitialStore.Message): AdmobRewardedInterstitialStore.State {
        // Each message sets one flag and keeps the rest, and since this when is exhaustive, a new
        // Message needs a branch here.
        return when (msg) {
            AdmobRewardedInterstitialStore.Message.AdNotNeedShow -> copy(isAdNeedShow = false)
            AdmobRewardedInterstitialStore.Message.Exit -> copy(isNeedExit = true)
        }
    }
}
