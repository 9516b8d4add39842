package mobi.garlavel.interstitial.action.criterions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether a tap on the interstitial shown when the user leaves the app is remembered, so that the
 * app-left flow can end the app after it (experiment "interstitial on app left").
 */
class AppLeftKillingCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {
    fun appLeftKillingCriterionEnabled(): Boolean =
        experimentsHelper.interstitialOnAppLeft.isExperimentEnabled()
}
