package mobi.garlavel.interstitial.onstart.ui.view

import com.applovin.mediation.ads.MaxInterstitialAd
import com.arkivanov.mvikotlin.core.view.MviView

/**
 * The loading screen of the on-start ad: a progress bar while the ad loads, then the ad itself.
 */
interface AdOnStartView : MviView<AdOnStartView.Model, AdOnStartView.Event> {

    /**
     * When isNeedExit turns true, the view closes the loading screen.
     */
    data class Model(
        val isProgressBarVisible: Boolean,
        val isNeedExit: Boolean
    )

    sealed class Event {
        object CloseClicked : Event()
    }

    sealed class Command {
        class SetProgress(val progress: Int) : Command()
        class ShowMaxAd(val ad: MaxInterstitialAd) : Command()
        object Exit : Command()
    }

    fun handleCommand(command: Command)
}
