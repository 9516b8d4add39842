/*
 * Triggers an interstitial action can come from. Objects mark triggers with no payload; the data
 * classes carry the item involved.
 */
package mobi.garlavel.interstitial.action.model

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentAction

sealed class InterstitialActionType {
    object None : InterstitialActionType()

    object Feed : InterstitialActionType()

    /**
     * Actions tied to content carry the GarlaVel item they apply to.
     */
    data class Republishing(
        val content: GarlaVel
    ) : InterstitialActionType()

    data class Save(
        val content: GarlaVel
    ) : InterstitialActionType()

    object AppLeft : InterstitialActionType()

    /**
     * Also carries the chosen ContentAction. Being a data class, two values are equal only when
     * both content and action match.
     */
    data class BeforeSharing(
        val content: GarlaVel,
        val action: ContentAction
    ) : InterstitialActionType()

    /**
     * Carries no content or action, unlike BeforeSharing.
     */
    object AfterSharing : InterstitialActionType()

    object OnButton : InterstitialActionType()
}
