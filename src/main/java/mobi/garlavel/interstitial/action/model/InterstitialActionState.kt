/*
 * States of an interstitial action; each state other than DefaultState carries the
 * InterstitialActionType it relates to.
 */
package mobi.garlavel.interstitial.action.model

sealed class InterstitialActionState {
    object DefaultState :
        InterstitialActionState()

    /**
     * Lets callers read actionType from any non-default state without matching each subclass.
     */
    interface ActionWithType {
        val actionType: InterstitialActionType
    }

    data class AdsViewed(
        override val actionType: InterstitialActionType
    ) : InterstitialActionState(),
        ActionWithType

    data class ActionClicked(
        override val actionType: InterstitialActionType
    ) : InterstitialActionState(),
        ActionWithType

    data class DoingDefaultContentAction(
        override val actionType: InterstitialActionType
    ) : InterstitialActionState(),
        ActionWithType
}
