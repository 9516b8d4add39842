/*
 * Maps the rewarded interstitial store state to the view model, passing only the isNeedExit flag
 * through.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.ui

import javax.inject.Inject

import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.State
import mobi.garlavel.interstitial.rewarded.ui.view.AdmobRewardedInterstitialView.Model

class StateToModelTransformer @Inject constructor() : (State) -> Model {

    override fun invoke(state: State) = Model(state.isNeedExit)
}
