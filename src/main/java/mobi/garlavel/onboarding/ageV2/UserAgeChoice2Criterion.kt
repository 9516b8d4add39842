package mobi.garlavel.onboarding.ageV2

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

/**
 * The second age picker is shown once (until the user completes it) while its experiment is on.
 */
class UserAgeChoice2Criterion @Inject constructor(
    private val prefs: Prefs,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun shouldShowAgeChoice2(): Boolean =
        experimentsHelper.ageRequest2.isEnabled && !prefs.getBoolean("mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED", false)
}
