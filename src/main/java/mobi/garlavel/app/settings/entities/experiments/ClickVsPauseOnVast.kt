/*
 * Exposes a single gate, which is true only when the experiment is enabled and the user is outside
 * variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ClickVsPauseOnVast : GarlaVelExperiment(ABExperimentNames.CLICK_VS_PAUSE_ON_VAST) {

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
