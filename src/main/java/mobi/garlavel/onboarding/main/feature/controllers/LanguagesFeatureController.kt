/*
 * Onboarding step gate that mirrors the tongue experiment manager's isNeedShowOnboardingTongue
 * flag, read again on each access of canBeShown.
 */
package mobi.garlavel.onboarding.main.feature.controllers

import javax.inject.Inject

import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager

class LanguagesFeatureController @Inject constructor(
    private val onboardingTongueExperimentManager: OnboardingTongueExperimentManager,
) : OnboardingFeatureController {
    override val canBeShown: Boolean
        get() = onboardingTongueExperimentManager.isNeedShowOnboardingTongue
}
