/*
 * Exposes rewarded-ad state as a StateFlow, which always holds a current value.
 */
package mobi.garlavel.challenges.api.rewardedAd

import kotlinx.coroutines.flow.StateFlow

interface ChallengesRewardedStateProvider {

    val stateFlow: StateFlow<ChallengesRewardedState>
}
