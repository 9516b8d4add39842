/*
 * Declares the contract of an MVIKotlin store for a rewarded interstitial ad screen: intents go
 * in, a parcelable State comes out, and Labels carry one-off events such as showing a loaded
 * InterstitialAd or reporting progress. Internally, Actions start work and Messages change State
 * through the reducer.
 */
package mobi.garlavel.interstitial.rewarded.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.parcelize.Parcelize

interface AdmobRewardedInterstitialStore : Store<AdmobRewardedInterstitialStore.Intent, AdmobRewardedInterstitialStore.State, AdmobRewardedInterstitialStore.Label> {

    // Public API
    sealed class Intent

    // Reactive state
    @Parcelize
    data class State(
        val isAdNeedShow: Boolean,
        val isNeedExit: Boolean
    ) : Parcelable

    // Observe business logic result
    sealed class Label {
        data class ShowAd(val ad: InterstitialAd): Label()
        data class SetProgress(val currentProgressState: Int): Label()
    }

    // Used for StateMachine states changing
    sealed class Message {
        object Exit : Message()
        object AdNotNeedShow : Message()
    }

    // Used as startup input and/or side effects output
    sealed class Action {
        object ShowAd : Action()
        object SubscribeToPrivacyStateUpdates : Action()
        object SubscribeRewardedStateUpdates : Action()
    }

}
