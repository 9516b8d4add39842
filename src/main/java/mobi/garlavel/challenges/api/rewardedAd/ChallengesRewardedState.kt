/*
 * Models rewarded-ad lifecycle states as a sealed hierarchy, so consumers can match them
 * exhaustively with when. States without data are singleton objects, and the rest are plain
 * classes that carry an optional ad response id.
 */
package mobi.garlavel.challenges.api.rewardedAd

sealed class ChallengesRewardedState(
    open val adResponseId: String? = null
) {
    object DefaultState : ChallengesRewardedState()

    object SdkInitialized : ChallengesRewardedState()

    /**
     * These classes do not override equals, so each new instance differs from the previous one and
     * a StateFlow emits repeated events of the same kind, where an object would be conflated.
     */
    class AdFailedTimeout : ChallengesRewardedState()

    class AdLoaded(override val adResponseId: String?) : ChallengesRewardedState()

    class AdImpression(override val adResponseId: String?) : ChallengesRewardedState()

    class UserEarnedReward(override val adResponseId: String?) : ChallengesRewardedState()

    class AdFailedToLoad(override val adResponseId: String?) : ChallengesRewardedState()

    class PaidEvent(override val adResponseId: String?) : ChallengesRewardedState()

    class AdClicked(override val adResponseId: String?) : ChallengesRewardedState()

    class ShowAdCalled(override val adResponseId: String?) : ChallengesRewardedState()

    class AdDismissedFullScreenContent(override val adResponseId: String?) : ChallengesRewardedState()

    class AdShowedFullScreenContent(override val adResponseId: String?) : ChallengesRewardedState()

    class AdFailedToShowFullScreenContent(override val adResponseId: String?) : ChallengesRewardedState()
}
