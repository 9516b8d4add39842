/*
 * Holds the pending action of a click that an ad may precede in a StateFlow. actionClicked and
 * adViewed store the state they are given as is, and doingDefaultContentAction swaps in
 * DoingDefaultContentAction with the same actionType. Both drop calls reset to DefaultState.
 * isStateRestored is a separate flag that only setStateRestored changes.
 */
package mobi.garlavel.interstitial.action.main.real

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState

class RealInterstitialActionClickController : InterstitialActionClickController {

    private val _actionStateFlow = MutableStateFlow<InterstitialActionState>(InterstitialActionState.DefaultState)

    override val actionStateFlow: StateFlow<InterstitialActionState> = _actionStateFlow

    /**
     * Set after an app-left ad was interrupted and the state put back to default.
     */
    var isStateRestored: Boolean = false
        private set

    override fun actionClicked(action: InterstitialActionState.ActionClicked) {
        // StateFlow does not emit a value equal to the current one, so setting an equal click
        // twice reaches collectors once.
        _actionStateFlow.value = action
    }

    override fun adViewed(action: InterstitialActionState.AdsViewed) {
        _actionStateFlow.value = action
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
        // This flag is independent of actionStateFlow; setting it does not reset the state.
        isStateRestored = restored
    }
}
