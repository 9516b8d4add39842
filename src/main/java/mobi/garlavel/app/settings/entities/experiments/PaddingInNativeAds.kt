/*
 * Supplies horizontal_paddings with a default of 0. Its gate is true only for enabled users
 * outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class PaddingInNativeAds : GarlaVelExperiment(ABExperimentNames.NATIVE_ADS_PADDINGS) {

    val horizontalPaddings: Long by parameter("horizontal_paddings", 0L)

    val isPaddingsEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
