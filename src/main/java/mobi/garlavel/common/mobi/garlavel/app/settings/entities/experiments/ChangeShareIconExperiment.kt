/*
 * Defines an experiment whose isChangeShareIconEnabled is true for every variant other than A.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class ChangeShareIconExperiment : GarlaVelExperiment(
    name = "2022_08_25_change_sharing_icon_after_like"
) {
    open fun isChangeShareIconEnabled(): Boolean {
        return !isVariantA()
    }
}
