/*
 * Declares the contract the loader fragment calls once its view is ready.
 */
package mobi.garlavel.interstitial.rewarded.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.interstitial.rewarded.ui.view.AdmobRewardedInterstitialView

interface AdmobRewardedInterstitialController {

    /**
     * Receives a view and a lifecycle scoped to that view.
     */
    fun onViewCreated(
        view: AdmobRewardedInterstitialView,
        lifecycle: Lifecycle
    )
}
