package mobi.garlavel.interstitial.action.main.interfaces

import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.model.InterstitialActionState

/**
 * Carries a user action that may be preceded by an interstitial: the screen reports the click, the
 * ad controller answers with AdsViewed or DoingDefaultContentAction, and the screen then does the
 * action itself. actionStateFlow holds the current state; DefaultState when nothing is pending.
 */
interface InterstitialActionClickController {
    val actionStateFlow: StateFlow<InterstitialActionState>

    fun actionClicked(action: InterstitialActionState.ActionClicked)

    fun adViewed(action: InterstitialActionState.AdsViewed)

    /**
     * No ad is shown for the click: the screen does its action at once.
     */
    fun doingDefaultContentAction(action: InterstitialActionState.ActionClicked)

    fun dropAdShowedAction()

    fun dropInterstitialAction()

    fun setStateRestored(restored: Boolean)
}
