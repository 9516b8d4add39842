/*
 * The risk mode update after the popup is on only for variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class UpdateRiskModeAfterPopup :
    GarlaVelExperiment("2022_10_24_risk_1_for_dislike_2") {

    val isExpEnabled
        get() = isVariantB()
}
