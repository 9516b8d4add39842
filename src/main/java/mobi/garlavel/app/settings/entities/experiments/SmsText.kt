/*
 * Declares the SMS_TEXT_2 experiment, whose flag is true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SmsText : GarlaVelExperiment(ABExperimentNames.SMS_TEXT_2) {

    val isCustomContentSmsSharingTitleEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
