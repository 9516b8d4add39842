/*
 * Models the reported states of a rewarded ad as a closed set of types, each with an optional ad
 * response id, so a `when` over them can be exhaustive.
 */
package mobi.garlavel.common.model

/**
 * Defaults to null; the objects and AdFailedTimeout keep null, while other subclasses override it
 * with a value that may still be null.
 */
sealed class RewardedState(open val adResponseId: String? = null) {
    object DefaultState : RewardedState()
    object SdkInitialized : RewardedState()
    /**
     * Groups load outcomes so one branch can match any of them.
     */
    sealed class LoadState : RewardedState() {
        class AdLoaded(override val adResponseId: String?) : LoadState()
        class AdFailedToLoad(override val adResponseId: String?) : LoadState()
        class AdFailedTimeout : LoadState()
    }

    class UserEarnedReward(override val adResponseId: String?) : RewardedState()
    class ShowAdCalled(override val adResponseId: String?) : RewardedState()
    class PaidEvent(override val adResponseId: String?) : RewardedState()
    class AdClicked(override val adResponseId: String?) : RewardedState()
    class AdDismissedFullScreenContent(override val adResponseId: String?) : RewardedState()
    class AdFailedToShowFullScreenContent(override val adResponseId: String?) : RewardedState()
    class AdShowedFullScreenContent(override val adResponseId: String?) : RewardedState()
    class AdImpression(override val adResponseId: String?) : RewardedState()
}
