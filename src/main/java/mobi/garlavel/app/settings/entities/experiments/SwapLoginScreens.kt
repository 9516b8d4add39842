/*
 * Exposes one login screen flag, which is true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SwapLoginScreens : GarlaVelExperiment(ABExperimentNames.SWAP_LOGIN_SCREENS) {

    val isSwapLoginScreensEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
