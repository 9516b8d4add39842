/*
 * Splits two risk checks across variants: C checks after skipped content, B checks after a
 * dislike, and A does neither.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class UpdateRiskModeAfterSkipContent :
    GarlaVelExperiment("2022_09_02_risk_mode_1_for_dislikes", allPossibleVariants = GarlaVelExperiment.A_B_C) {

    val isNeedCheckAfterSkipContent: Boolean
        get() = isVariantC()

    val isNeedCheckAfterDislike: Boolean
        get() = isVariantB()
}
