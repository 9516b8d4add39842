/*
 * Declares the MVI view contract for an ad screen: a model holding only an exit flag, and one
 * command to show an InterstitialAd.
 */
package mobi.garlavel.interstitial.rewarded.ui.view

import com.arkivanov.mvikotlin.core.view.MviView
import com.google.android.gms.ads.interstitial.InterstitialAd

interface AdmobRewardedInterstitialView : MviView<AdmobRewardedInterstitialView.Model, Any> {

    data class Model(val isNeedExit: Boolean)

    sealed class Command {
        class ShowAd(val ad: InterstitialAd) : Command()
    }

    fun handleCommand(command: Command)
}
