/*
 * Reports a loading state that stays NotLoading and a retry delay of 0. Both setters ignore their
 * arguments, so readers always see these values.
 */
package mobi.garlavel.interstitial.action.main.fake

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.model.InterstitialLoadingState

/**
 * Interstitials on actions are off: nothing ever loads.
 */
class FakeInterstitialActionLoadingController : InterstitialActionLoadingController {

    /**
     * A MutableStateFlow exposed only as StateFlow and never written, so collectors get NotLoading
     * once.
     */
    override val loadingStateFlow: StateFlow<InterstitialLoadingState> =
        MutableStateFlow(InterstitialLoadingState.NotLoading)

    override val currentRetry: Long = 0L

    override fun setLoadingState(state: InterstitialLoadingState) {
        // do nothing
    }

    override fun setCurrentRetry(retryDelayMs: Long) {
        // do nothing
    }
}
