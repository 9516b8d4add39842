/*
 * Exposes one bitrate flag, which is true only when the experiment is enabled and the variant is
 * not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ChooseOptimalBitrate : GarlaVelExperiment(ABExperimentNames.CHOOSE_OPTIMAL_BITRATE) {

    val optimalBitrateEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
