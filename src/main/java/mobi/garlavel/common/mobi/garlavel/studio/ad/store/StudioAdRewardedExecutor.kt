/*
 * Runs a rewarded-ad dialog store by turning cancel, show-ad and timer intents, plus subscribe and
 * view-tracking actions, into analytics calls, labels and reducer messages. Showing the ad
 * publishes labels that cancel the timer and hide the dialog, then sets isShowAdCalled. Updates
 * from the rewarded controller are ignored until that flag is set, and the subscribe action must
 * run before any ad outcome can reach the state. An earned reward is recorded in the repository on
 * the IO dispatcher, dismissal opens the studio screen only after a reward, and failures exit.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mobi.garlavel.common.mobi.garlavel.studio.ad.analytics.StudioAdRewardedAnalytics
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class StudioAdRewardedExecutor(
    private val rewardedInterstitialController: RewardedInterstitialController,
    private val analytics: StudioAdRewardedAnalytics,
    private val repository: StudioAdRewardedRepository,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
) : CoroutineExecutor<StudioAdRewardedStore.Intent, StudioAdRewardedStore.Action, StudioAdRewardedStore.State, StudioAdRewardedStore.Message, StudioAdRewardedStore.Label>(
    dispatchersProvider.mainDispatcher
) {

    private fun handleRewardedState(
        getState: () -> StudioAdRewardedStore.State,
        state: RewardedState
    ) {
        // Only the first update that carries a response id stores it; later ids are ignored until
        // RemoveAdRewardedInfo clears it.
        if (getState().adResponseId == null) {
            if (state.adResponseId != null) {
                dispatch(StudioAdRewardedStore.Message.SetAdResponseId(state.adResponseId!!))
            }
        }
        when (state) {
            is RewardedState.UserEarnedReward -> {
                // The repository write runs in a global scope, so it is not tied to the executor's
                // scope.
                GlobalScope.launch(dispatchersProvider.ioDispatcher) {
                    repository.adWatched()
                }
                dispatch(StudioAdRewardedStore.Message.UserEarnedReward)
                return
            }
            is RewardedState.AdDismissedFullScreenContent -> {
                dispatch(StudioAdRewardedStore.Message.RemoveAdRewardedInfo)
                // Reads the reward flag set by an earlier UserEarnedReward update, which
                // RemoveAdRewardedInfo leaves unchanged.
                if (getState().isUserGetRewarded) {
                    dispatch(StudioAdRewardedStore.Message.OpenStudioScreen)
                }
                dispatch(StudioAdRewardedStore.Message.Exit)
            }
            is RewardedState.LoadState.AdFailedToLoad,
            is RewardedState.LoadState.AdFailedTimeout,
            is RewardedState.AdFailedToShowFullScreenContent -> {
                dispatch(StudioAdRewardedStore.Message.Exit)
            }
            else -> Unit
        }
    }

    private fun onCancelClicked() {
        analytics.trackCancelClicked()
        dispatch(StudioAdRewardedStore.Message.Exit)
    }

    private fun onShowAdClicked() {
        analytics.trackShowAdButtonClicked()
        showAdRewarded()
    }

    private fun handleSubscribeRewardedStateUpdates(
        getState: () -> StudioAdRewardedStore.State
    ) {
        rewardedInterstitialController
            .rewardedStateFlow
            .filter { getState().isShowAdCalled }
            .onEach { state -> handleRewardedState(getState, state) }
            .launchIn(scope)
    }

    private fun onTimerAdFinished(getState: () -> StudioAdRewardedStore.State) {
        // If the user already tapped the show button, the timer running out does not show the ad a
        // second time.
        if (getState().isShowAdCalled) {
            return
        }
        showAdRewarded()
    }

    private fun cancelTimerAndHideDialog() {
        // The labels go out before ShowAdRewarded is dispatched, so the UI stops the timer and
        // hides the dialog before the flag flips.
        publish(StudioAdRewardedStore.Label.CancelTimerShowAd)
        publish(StudioAdRewardedStore.Label.HideDialog)
    }

    private fun showAdRewarded() {
        cancelTimerAndHideDialog()
        dispatch(StudioAdRewardedStore.Message.ShowAdRewarded)
    }

    override fun executeAction(
        action: StudioAdRewardedStore.Action,
        getState: () -> StudioAdRewardedStore.State
    ) {
        when (action) {
            StudioAdRewardedStore.Action.SubscribeRewardedStateUpdates -> handleSubscribeRewardedStateUpdates(
                getState
            )
            StudioAdRewardedStore.Action.TrackScreenViewed -> analytics.trackDialogViewed()
        }
    }

    override fun executeIntent(
        intent: StudioAdRewardedStore.Intent,
        getState: () -> StudioAdRewardedStore.State
    ) {
        when (intent) {
            StudioAdRewardedStore.Intent.CancelClicked -> onCancelClicked()
            StudioAdRewardedStore.Intent.ShowAdClicked -> onShowAdClicked()
            StudioAdRewardedStore.Intent.TimerAdFinished -> onTimerAdFinished(getState)
        }
    }
}
