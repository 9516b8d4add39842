package mobi.garlavel.interstitial.action.main.interfaces

import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.model.InterstitialLoadingState

/**
 * Tells whether the action interstitial is loading or loaded, and the delay of the retry in
 * progress (ms).
 */
interface InterstitialActionLoadingController {
    val loadingStateFlow: StateFlow<InterstitialLoadingState>

    val currentRetry: Long

    fun setLoadingState(state: InterstitialLoadingState)

    fun setCurrentRetry(retryDelayMs: Long)
}
