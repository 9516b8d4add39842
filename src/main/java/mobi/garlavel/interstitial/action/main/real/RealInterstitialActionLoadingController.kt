/*
 * Stores the action interstitial's loading state in a StateFlow that starts at NotLoading, and the
 * delay of the current retry, starting at 0 ms. Both change only through their setters.
 */
package mobi.garlavel.interstitial.action.main.real

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.model.InterstitialLoadingState

class RealInterstitialActionLoadingController : InterstitialActionLoadingController {

    private val _loadingStateFlow = MutableStateFlow<InterstitialLoadingState>(InterstitialLoadingState.NotLoading)

    override val loadingStateFlow: StateFlow<InterstitialLoadingState> = _loadingStateFlow

    override var currentRetry: Long = 0L
        private set

    override fun setLoadingState(state: InterstitialLoadingState) {
        _loadingStateFlow.value = state
    }

    override fun setCurrentRetry(retryDelayMs: Long) {
        // Stored as given; nothing here checks that the delay is positive.
        currentRetry = retryDelayMs
    }
}
