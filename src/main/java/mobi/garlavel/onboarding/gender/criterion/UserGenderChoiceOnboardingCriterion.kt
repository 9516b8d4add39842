package mobi.garlavel.onboarding.gender.criterion

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.UserDataDialogType
import mobi.garlavel.arch.model.Criterion

/**
 * The gender choice screen is part of the onboarding in the sex-and-age and the sex variants.
 */
class UserGenderChoiceOnboardingCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun shouldShowGenderChoice(): Boolean =
        when (experimentsHelper.sexAgeFullscreens.userDataDialogType) {
            UserDataDialogType.SEX_AND_AGE, UserDataDialogType.SEX -> true
            else -> false
        }
}
