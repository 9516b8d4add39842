/*
 * Unlike its sibling gates, this flag checks only the variant and not isEnabled, so it is true
 * whenever isVariantA() returns false.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AskToSmilePeriodicity : GarlaVelExperiment(ABExperimentNames.ASK_TO_SMILE_PERIODICITY) {

    val isAskToSmileDisabledBySmileInSession: Boolean
        get() = !isVariantA()
}
