/*
 * Maps each of four variants to the kind of user data dialog to show.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SexAgeFullscreens : GarlaVelExperiment(
    "2020_10_21_sex_age_fullscreens",
    allPossibleVariants = GarlaVelExperiment.A_B_C_D
) {

    /**
     * Checked in order from A to D; A and any variant outside A_B_C_D both fall to NONE, while B
     * asks for both fields.
     */
    val userDataDialogType: UserDataDialogType
        get() = when {
            isVariantA() -> {
                UserDataDialogType.NONE
            }
            isVariantB() -> {
                UserDataDialogType.SEX_AND_AGE
            }
            isVariantC() -> {
                UserDataDialogType.SEX
            }
            isVariantD() -> {
                UserDataDialogType.AGE
            }
            else -> UserDataDialogType.NONE
        }
}
