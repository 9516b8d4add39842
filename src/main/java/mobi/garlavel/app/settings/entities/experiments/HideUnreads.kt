/*
 * Hides unreads only in variant B, and any other variant leaves them shown.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class HideUnreads : GarlaVelExperiment(NAME) {

    companion object {
        private const val NAME = "2022_10_17_hide_unreads"
    }

    val isUnreadsHidden: Boolean
        get() = isVariantB()
}
