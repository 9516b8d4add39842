/*
 * Declares the MVIKotlin contract for a challenge screen: the intents it accepts, the labels it
 * emits and its parcelable state. The sealed Action and Message hierarchies are declared beside
 * them but are not type arguments of Store, so a caller holding a ChallengeStore can only send
 * Intent values and observe State and Label.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.YourVideoDto

/**
 * The Store type arguments fix the public surface: Intent goes in through accept, State is
 * observed over time, and Label carries one-off events.
 */
interface ChallengeStore : Store<ChallengeStore.Intent, ChallengeStore.State, ChallengeStore.Label> {

    sealed class Intent {
        object OnViewCreated : Intent()
        object OnApplyChallengeClicked : Intent()
        object PastWinnersClicked : Intent()
        object OpenStudio : Intent()
        object LoadChallenge : Intent()
        object InviteFriendClicked : Intent()
        object HandleRulesClicked : Intent()
        class OpenProfile(val id: String) : Intent()
        object WatchAdClicked : Intent()
    }

    /**
     * Action is not a Store type argument, so it cannot be sent through accept.
     */
    sealed class Action {
        object InitInvitationLink : Action()
        object LoadPastWinners : Action()
        object TrackScreenViewed : Action()
        object SubscribeRewardedStateUpdates: Action()
    }

    /**
     * Message is also outside the Store type arguments.
     */
    sealed class Message {
        data class ShowChallengeDetails(val challengeDetailsDto: ChallengeDetailsDto) :
            Message()
        // show list of videos
        data class ShowYourVideos(val yourVideos: List<YourVideoDto>) : Message()
        object ShowChallengeDetailsConnectionError : Message()
        object HideChallengeDetailsConnectionError : Message()
        object ShowApplyChallengeLoading : Message()
        object HideApplyChallengeLoading : Message()
        object ShowInviteFriendLoading : Message()
        object HideInviteFriendLoading : Message()
        object IncreaseNumberAdsViewed : Message()
        object ShowAdRewarded : Message()
        object RemoveAdRewardedInfo : Message()
        class SetAdResponseId(val id: String) : Message()
        object ShowPastWinners : Message()
    }

    sealed class Label {
        object ShowNetworkError : Label()
        class ShareLink(val link: String) : Label()
        class OpenUrl(val url: String) : Label()
        class ShowApplyDialog(val score: Int) : Label()
        object WatchAdLimitReached : Label()
        /**
         * Carries the available ad count as a Long.
         */
        class AttachAdRewardedController(val availableAdCount: Long) : Label()
        object OpenStudioScreen : Label()
        object OpenPastWinners : Label()
    }

    @Parcelize
    data class State(
        val challengeDto: ChallengeDto,
        val challengeDetailsDto: ChallengeDetailsDto? = null,
        val yourVideos: List<YourVideoDto>? = null,
        val isApplyingChallengeInProgress: Boolean = false,
        val isInvitationProgress: Boolean = false,
        val isConnectionError: Boolean = false,
        val adRewardedInfo: AdRewardedInfo? = null,
        val isPastWinnersAvailable: Boolean = false
    ) : Parcelable
}
