/*
 * Defines an experiment with no parameters, whose isExpEnabled is true for variant B only.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class InstalledApps : GarlaVelExperiment("2023_01_24_apps") {

    open fun isExpEnabled(): Boolean {
        return isVariantB()
    }
}
