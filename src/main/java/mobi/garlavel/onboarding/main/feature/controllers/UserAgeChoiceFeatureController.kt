package mobi.garlavel.onboarding.main.feature.controllers

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment
import mobi.garlavel.onboarding.age.UserAgeChoiceOnboardingCriterion

/**
 * The first age choice; the second age picker replaces it while its experiment is on.
 */
class UserAgeChoiceFeatureController @Inject constructor(
    private val criterion: UserAgeChoiceOnboardingCriterion,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : OnboardingFeatureController.Tagged {

    override val canBeShown: Boolean
        get() = criterion.shouldShowAgeChoice() && !experimentsHelper.ageRequest2.isEnabled

    override val tag: String = UserAgeChoiceFragment.TAG
}
