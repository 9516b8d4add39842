/*
 * Keeps actionStateFlow following the click contract while never showing an ad. actionClicked
 * moves straight to DoingDefaultContentAction, both drop calls go back to DefaultState, and
 * adViewed and setStateRestored change nothing.
 */
package mobi.garlavel.interstitial.action.main.fake

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState

/**
 * Interstitials on actions are off: every click goes straight to the default content action.
 */
class FakeInterstitialActionClickController : InterstitialActionClickController {

    /**
     * Starts at DefaultState, the same start as the real controller.
     */
    private val _actionStateFlow = MutableStateFlow<InterstitialActionState>(InterstitialActionState.DefaultState)

    override val actionStateFlow: StateFlow<InterstitialActionState> = _actionStateFlow

    /**
     * The click is never stored as ActionClicked: collectors see only DoingDefaultContentAction
     * with the same actionType.
     */
    override fun actionClicked(action: InterstitialActionState.ActionClicked) {
        doingDefaultContentAction(action)
    }

    override fun adViewed(action: InterstitialActionState.AdsViewed) {
        // do nothing
    }

    override fun doingDefaultContentAction(action: InterstitialActionState.ActionClicked) {
        _actionStateFlow.value = InterstitialActionState.DoingDefaultContentAction(action.actionType)
    }

    override fun dropAdShowedAction() {
        _actionStateFlow.value = InterstitialActionState.DefaultState
    }

    override fun dropInterstitialAction() {
        _actionStateFlow.value = InterstitialActionState.DefaultState
    }

    override fun setStateRestored(restored: Boolean) {
        // do nothing
    }
}
