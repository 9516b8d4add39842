/*
 * Declares the popup store contract: a parcelable state holding the current challenge, two user
 * intents, two outgoing labels and one startup action.
 */
package mobi.garlavel.challenges.impl.popup.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.challenges.api.remote.ChallengeDto

interface PopupStore : Store<PopupStore.Intent, PopupStore.State, PopupStore.Label> {
    /**
     * The state is Parcelable so the snapshot taken through StateSupplier can be parcelled; it
     * defaults to an empty ChallengeDto.
     */
    @Parcelize
    data class State(
        val challengeDto: ChallengeDto = ChallengeDto()
    ) : Parcelable

    sealed class Intent {
        object OnViewClosed : Intent()
        object OnViewJoin : Intent()
    }

    sealed class Label {
        object Exit : Label()
        object OpenChallenge : Label()
    }

    sealed class Action {
        object TrackViewShowed : Action()
    }
}
