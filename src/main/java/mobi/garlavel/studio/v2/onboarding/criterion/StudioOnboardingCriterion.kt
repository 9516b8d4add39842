package mobi.garlavel.studio.v2.onboarding.criterion

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Criterion

/**
 * The editing onboarding shows until the user taps Got it, which clears the flag.
 */
class StudioOnboardingCriterion @Inject constructor(
    private val prefs: Prefs
) : Criterion {

    val isNeedOnboarding: Boolean
        get() = prefs.getBoolean(Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW, true)
}
