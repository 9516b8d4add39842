/*
 * Reports the feature as on for any variant other than A of its experiment.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AuthOnFirstStart : GarlaVelExperiment(
    name = "2022_09_12_enter_first"
) {

    fun isAuthOnFirstStartEnabled(): Boolean = isVariantA().not()
}
