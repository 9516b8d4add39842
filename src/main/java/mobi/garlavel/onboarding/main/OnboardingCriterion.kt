package mobi.garlavel.onboarding.main

import javax.inject.Inject

import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider

/**
 * Whether the onboarding is to be opened after the splash: true while any of its steps can be shown.
 */
class OnboardingCriterion @Inject constructor(
    private val featureControllers: OnboardingFeatureControllersProvider
) {
    val shouldShowOnboarding: Boolean
        get() = featureControllers.hasFeaturesToShow()
}
