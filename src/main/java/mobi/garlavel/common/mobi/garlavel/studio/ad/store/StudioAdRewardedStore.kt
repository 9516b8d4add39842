/*
 * Declares the MVIKotlin store contract for the rewarded-ad screen. Intents come from the UI and
 * Actions from the bootstrapper. Messages carry changes to the reducer, State holds the screen
 * flags and the ad response id, and Labels are one-off events sent out to the view.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

interface StudioAdRewardedStore :
    Store<StudioAdRewardedStore.Intent, StudioAdRewardedStore.State, StudioAdRewardedStore.Label> {
    sealed class Intent {
        object TimerAdFinished : Intent()
        object ShowAdClicked : Intent()
        object CancelClicked : Intent()
    }

    sealed class Action {
        object SubscribeRewardedStateUpdates : Action()
        object TrackScreenViewed : Action()
    }

    sealed class Message {
        object OpenStudioScreen : Message()
        object ShowAdRewarded : Message()
        object UserEarnedReward : Message()
        class SetAdResponseId(val adResponseId: String) : Message()
        object RemoveAdRewardedInfo : Message()
        object Exit : Message()
    }

    /**
     * Parcelize makes State parcelable so StateKeeper can save it; every flag defaults to false
     * and adResponseId to null, which is the fresh-start state.
     */
    @Parcelize
    data class State(
        val isNeedCloseScreen: Boolean = false,
        val isNeedOpenStudioScreen: Boolean = false,
        val isShowAdCalled: Boolean = false,
        val isUserGetRewarded: Boolean = false,
        val adResponseId: String? = null
    ) : Parcelable

    sealed class Label {
        object HideDialog : Label()
        object CancelTimerShowAd : Label()
    }
}
