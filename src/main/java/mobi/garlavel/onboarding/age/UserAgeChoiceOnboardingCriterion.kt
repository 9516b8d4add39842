package mobi.garlavel.onboarding.age

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.UserDataDialogType
import mobi.garlavel.arch.model.Criterion

/**
 * The age choice screen is part of the onboarding in the sex-and-age and the age variants.
 */
class UserAgeChoiceOnboardingCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun shouldShowAgeChoice(): Boolean =
        when (experimentsHelper.sexAgeFullscreens.userDataDialogType) {
            UserDataDialogType.SEX_AND_AGE, UserDataDialogType.AGE -> true
            else -> false
        }
}
