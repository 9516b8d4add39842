package mobi.garlavel.interstitial.onstart.domain.store

import android.os.Parcelable
import com.applovin.mediation.ads.MaxInterstitialAd
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

/**
 * The on-start interstitial: the ad loads while the loading screen shows its progress, is shown
 * once both are ready, and the screen closes when the ad is closed or could not be had.
 */
interface InterstitialStore : Store<InterstitialStore.Intent, InterstitialStore.State, InterstitialStore.Label> {

    sealed class Intent {
        object LoadingScreenShown : Intent()
        object CloseClicked : Intent()
    }

    /**
     * State is written to the state keeper and read back on recreation, which is why it must stay
     * Parcelable.
     */
    @Parcelize
    data class State(
        val isLoadingScreenIsShowed: Boolean = false,
        val isAdReadyToShow: Boolean = false,
        val isProgressEnded: Boolean = false,
        val isNeedExit: Boolean = false,
        val tappedList: List<String> = emptyList()
    ) : Parcelable

    sealed class Label {
        data class SetProgress(val currentProgressState: Int) : Label()
        data class ShowInterstitialMaxAd(val ad: MaxInterstitialAd) : Label()
        object Exit : Label()
    }

    sealed class Message {
        object LoadingScreenShowed : Message()
        object OnAdReadyToShow : Message()
        object ProgressEnded : Message()
        data class AdFailedToLoad(val reason: String?) : Message()
        data class AdFailedToShow(val reason: String?) : Message()
        data class AddAdToTappedList(val adId: String) : Message()
        object Exit : Message()
    }

    sealed class Action {
        object SubscribeToPrivacyStateUpdates : Action()
        object LoadAd : Action()
    }
}
