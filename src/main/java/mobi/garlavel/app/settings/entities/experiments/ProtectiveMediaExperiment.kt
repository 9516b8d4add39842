/*
 * Declares the PROTECTIVE_AD experiment, whose flag is true only for enabled users outside variant
 * A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ProtectiveMediaExperiment : GarlaVelExperiment(ABExperimentNames.PROTECTIVE_AD) {

    val isAdProtectionEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
