/*
 * Applies challenge store messages to the screen state, always returning a modified copy rather
 * than changing the state in place. Loaded details and connection errors both clear the
 * apply-in-progress flag. Ad messages create, fill in or clear the rewarded-ad info. The watch-ad
 * message rebuilds the challenge details through a private helper.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import mobi.garlavel.challenges.impl.remote.ActionType
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto

internal class ChallengeReducer @Inject constructor() :
        Reducer<ChallengeStore.State, ChallengeStore.Message> {

    override fun ChallengeStore.State.reduce(msg: ChallengeStore.Message): ChallengeStore.State =
            when (msg) {
                is ChallengeStore.Message.ShowChallengeDetails -> copy(
                    challengeDetailsDto = msg.challengeDetailsDto,
                    isApplyingChallengeInProgress = false,
                    isConnectionError = false
                )
                is ChallengeStore.Message.ShowYourVideos -> copy(yourVideos = msg.yourVideos)

                // Keeps the last loaded details and changes only the flags, so earlier content can
                // still sit beside the error.
                ChallengeStore.Message.ShowChallengeDetailsConnectionError -> copy(
                    isApplyingChallengeInProgress = false,
                    isConnectionError = true
                )
                ChallengeStore.Message.HideChallengeDetailsConnectionError -> copy(isConnectionError = false)

                ChallengeStore.Message.ShowApplyChallengeLoading -> copy(isApplyingChallengeInProgress = true)
                ChallengeStore.Message.HideApplyChallengeLoading -> copy(isApplyingChallengeInProgress = false)

                ChallengeStore.Message.ShowInviteFriendLoading -> copy(isInvitationProgress = true)
                ChallengeStore.Message.HideInviteFriendLoading -> copy(isInvitationProgress = false)

                // Swaps in the recomputed details, and throws if the details, their actions or a
                // watch-ad action's state are missing.
                ChallengeStore.Message.IncreaseNumberAdsViewed -> copy(challengeDetailsDto = increaseNumberAdsViewed())
                // Starts with no response id, and SetAdResponseId later replaces the whole info
                // with one that carries the id.
                ChallengeStore.Message.ShowAdRewarded -> copy(adRewardedInfo = AdRewardedInfo())
                ChallengeStore.Message.RemoveAdRewardedInfo -> copy(adRewardedInfo = null)
                is ChallengeStore.Message.SetAdResponseId -> copy(adRewardedInfo = AdRewardedInfo(responseId = msg.id))

                is ChallengeStore.Message.ShowPastWinners -> copy(isPastWinnersAvailable = true)
            }

    // Counts one more watched ad and adds the ad action's multiplier to the score.
    private fun ChallengeStore.State.increaseNumberAdsViewed(): ChallengeDetailsDto {
        // The non-null assertions make loaded details a precondition for this message; without
        // them a NullPointerException is thrown.
        val challengeDto = challengeDetailsDto!!
        val actions = challengeDto.actions!!

        val newActions = actions.map { action ->
            if (action.type == ActionType.WATCH_AD) {
                // Every WATCH_AD action is incremented, not just the first one.
                val actionState = action.actionState!!
                val actionStateValue = actionState.value!!

                action.copy(
                    actionState = actionState.copy(
                        value = actionStateValue + 1
                    )
                )
            } else {
                action
            }
        }
        // Only the first WATCH_AD action's multiplier counts, and a null multiplier adds nothing;
        // for example, score 10 with multiplier 5 becomes 15 while the state value goes from 2 to
        // 3.
        val multiplier = actions.firstOrNull { it.type == ActionType.WATCH_AD }!!.multiplier ?: 0
        val score = challengeDto.score!!
        val newScore = score + multiplier
        return challengeDto.copy(
            score = newScore,
            actions = newActions
        )
    }
}
