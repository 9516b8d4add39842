/*
 * Runs the rewarded store's side effects on the main dispatcher. It launches collectors for the
 * privacy and rewarded states in the executor scope and starts the ad when the state asks for one.
 * Both collectors turn certain states into Message.Exit. Before the suspending showAd call, it
 * dispatches AdNotNeedShow. All work runs in scope, so it stops with the executor.
 */
package mobi.garlavel.interstitial.rewarded.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.Action
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.Intent
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.Label
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.Message
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore.State
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class AdmobRewardedInterstitialExecutor(
    private val privacyController: PrivacyController,
    private val rewardedController: RewardedInterstitialController,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Action, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.SubscribeToPrivacyStateUpdates -> subscribeToPrivacyState()
            Action.SubscribeRewardedStateUpdates -> subscribeToRewardedState()
            Action.ShowAd -> showAdIfNeeded(getState)
        }
    }

    /**
     * The flag check and the AdNotNeedShow dispatch happen synchronously before the launch. showAd
     * then suspends inside scope without blocking executeAction.
     */
    private fun showAdIfNeeded(getState: () -> State) {
        if (!getState().isAdNeedShow) return
        dispatch(Message.AdNotNeedShow)
        scope.launch {
            rewardedController.showAd()
        }
    }

    private fun subscribeToPrivacyState() {
        // The Rx stream moves to the main thread before it is bridged to a Flow, so dispatch runs
        // there.
        privacyController.getPrivacyState()
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow()
            .onEach { state ->
                state.gdpr?.run {
                    // Inside run, the unqualified applicable resolves against the gdpr receiver.
                    // Exit happens only when gdpr is non-null and applicable, state.isApplicable
                    // is true and isAccepted is false. If isAccepted is true, or gdpr is null,
                    // nothing is dispatched.
                    if (applicable && state.isApplicable && !state.isAccepted) dispatch(Message.Exit)
                }
            }
            .launchIn(scope)
    }

    private fun subscribeToRewardedState() {
        // Exits on load failure, load timeout, show failure or dismissal. Every other state is
        // ignored.
        rewardedController.rewardedStateFlow.onEach { state ->
            when (state) {
                is RewardedState.LoadState.AdFailedToLoad,
                is RewardedState.AdFailedToShowFullScreenContent,
                is RewardedState.AdDismissedFullScreenContent,
                is RewardedState.LoadState.AdFailedTimeout -> dispatch(Message.Exit)

                else -> Unit
            }
        }.launchIn(scope)
    }

}
