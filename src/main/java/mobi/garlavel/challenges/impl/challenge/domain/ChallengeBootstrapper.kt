/*
 * Starts the challenge store by dispatching four actions in a fixed order: screen-view tracking,
 * invitation link setup, rewarded-state subscription, then loading past winners.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

class ChallengeBootstrapper : CoroutineBootstrapper<ChallengeStore.Action>() {

    override fun invoke() {
        dispatch(ChallengeStore.Action.TrackScreenViewed)
        dispatch(ChallengeStore.Action.InitInvitationLink)
        dispatch(ChallengeStore.Action.SubscribeRewardedStateUpdates)
        dispatch(ChallengeStore.Action.LoadPastWinners)
    }
}
