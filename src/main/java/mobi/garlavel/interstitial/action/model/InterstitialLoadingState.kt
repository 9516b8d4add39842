/*
 * Three loading stages of the action interstitial: none, in progress, loaded.
 */
package mobi.garlavel.interstitial.action.model

sealed class InterstitialLoadingState {
    object NotLoading : InterstitialLoadingState()

    object InterstitialLoadingNow : InterstitialLoadingState()

    object InterstitialLoaded : InterstitialLoadingState()
}
