package mobi.garlavel.challenges.rewarded

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedState
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController

class ChallengesRewardedStateProviderImpl(private val rewardedInterstitialController: RewardedInterstitialController) :
    ChallengesRewardedStateProvider {


    /**
     * The StateFlow is built once, on the first read, and its sharing coroutine runs in
     * scope. Lazily means it starts on the first subscriber and runs until scope is cancelled.
     * Because it is built lazily, using scope before its declaration works. As an initialized
     * property it would read scope before that property is set.
     */
    override val stateFlow: StateFlow<ChallengesRewardedState> by lazy {
        rewardedInterstitialController.rewardedStateFlow.map {
            toChallengesState(it)
        }.stateIn(scope, SharingStarted.Lazily, ChallengesRewardedState.DefaultState)
    }

    /**
     * This is a var, so a replacement only affects stateFlow if made before its first read.
     */
    var scope = MainScope()

    /**
     * The when is an expression over every RewardedState case, so a new case must be mapped here.
     * The timeout state is built without an adResponseId.
     */
    private fun toChallengesState(it: RewardedState): ChallengesRewardedState {
        return when (it) {
            is RewardedState.AdClicked -> ChallengesRewardedState.AdClicked(it.adResponseId)
            is RewardedState.AdDismissedFullScreenContent -> ChallengesRewardedState.AdDismissedFullScreenContent(
                it.adResponseId
            )
            is RewardedState.LoadState.AdFailedToLoad -> ChallengesRewardedState.AdFailedToLoad(it.adResponseId)
            is RewardedState.AdFailedToShowFullScreenContent -> ChallengesRewardedState.AdFailedToShowFullScreenContent(it.adResponseId)
            is RewardedState.AdImpression -> ChallengesRewardedState.AdImpression(it.adResponseId)
            is RewardedState.LoadState.AdLoaded -> ChallengesRewardedState.AdLoaded(it.adResponseId)
            is RewardedState.AdShowedFullScreenContent -> ChallengesRewardedState.AdShowedFullScreenContent(it.adResponseId)
            RewardedState.DefaultState -> ChallengesRewardedState.DefaultState
            is RewardedState.PaidEvent -> ChallengesRewardedState.PaidEvent(it.adResponseId)
            RewardedState.SdkInitialized -> ChallengesRewardedState.SdkInitialized
            is RewardedState.UserEarnedReward -> ChallengesRewardedState.UserEarnedReward(it.adResponseId)
            is RewardedState.LoadState.AdFailedTimeout -> ChallengesRewardedState.AdFailedTimeout()
            is RewardedState.ShowAdCalled -> ChallengesRewardedState.ShowAdCalled(it.adResponseId)
        }
    }
}
