package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class GarlaVelXTransition : GarlaVelExperiment(ABExperimentNames.GARLAVEL_X_TRANSITION, allPossibleVariants = A_B_C) {

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()

    /**
     * Variant C is the soft one: the transition screen can be left; B keeps the user on it.
     */
    val isSoftExperimentEnabled: Boolean
        get() = isEnabled && isVariantC()

    /**
     * Where the download button leads: the new app's store page, sent with the experiment.
     */
    val link: String by parameter(name = "link", defaultValue = "")
}
