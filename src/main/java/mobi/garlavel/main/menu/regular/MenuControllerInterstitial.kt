/*
 * Puts an interstitial in front of leaving the app. When both interstitial criteria are on, the
 * first exit request shows an app-left interstitial and the next one exits. A flag, kept per
 * activity-scoped instance, tracks which request is which.
 */
package mobi.garlavel.main.menu.regular

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType

@ActivityScope
class MenuControllerInterstitial @Inject constructor(
    private val interstitialActionClickController: InterstitialActionClickController,
    private val interstitialActionCriterion: InterstitialActionCriterion
) {

    /**
     * Set once and never reset, so each instance requests the app-left interstitial at most once.
     */
    private var appLeftInterstitialShown: Boolean = false

    fun showInterstitialOrExit(action: ExitApplicationAction) {
        if (
            interstitialActionCriterion.isInterstitialOnAppLeftEnabled() &&
            interstitialActionCriterion.isInterstitialOnQuickBackEnabled()
        ) {
            // Example: with both criteria on, the first call sets the flag and shows the
            // interstitial, and the second call exits.
            if (appLeftInterstitialShown) {
                action.exit()
            } else {
                appLeftInterstitialShown = true
                interstitialActionClickController.actionClicked(
                    InterstitialActionState.ActionClicked(InterstitialActionType.AppLeft)
                )
            }
        } else {
            // Either criterion off exits at once and leaves the flag untouched.
            action.exit()
        }
    }
}
