/*
 * Exposes one sound flag, which is true only when the experiment is enabled and the user is not in
 * variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AdsSoundEnabled : GarlaVelExperiment(ABExperimentNames.ADS_SOUND_ENABLED) {

    val isAdsSoundEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
