package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class GarlaVelXTransition : GarlaVelExperiment(ABExperimentNames.GARLAVEL_X_TRANSITION) {

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
