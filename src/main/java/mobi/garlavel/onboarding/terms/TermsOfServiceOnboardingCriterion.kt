/*
 * Decides whether the terms-of-service onboarding screen should be shown. The new terms flow must
 * be on, either through its experiment or through store safe mode, and the stored shown flag must
 * still be false.
 */
package mobi.garlavel.onboarding.terms

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion

class TermsOfServiceOnboardingCriterion @Inject constructor(
    private val prefs: Prefs,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) : Criterion {

    private val isNewTosFlowAvailable: Boolean
        get() {
            return appExperimentsHelper.newTos.isNewTosEnabled || storeSafeModeCriterion.isSafeModeEnabled
        }

    private val isOnboardingShownStored: Boolean
        get() = prefs.getBoolean("mobi.garlavel.app.Prefs.TERMS_OF_SERVICE_ONBOARDING_SHOWN", false)

    fun shouldShowTermsOfUseOnboarding(): Boolean {
        // The presenter sets that flag when continue is tapped, so from then on this returns
        // false.
        return isNewTosFlowAvailable && !isOnboardingShownStored
    }
}
