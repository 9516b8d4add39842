/*
 * Maps a four-variant experiment to the period for which the collective stays hidden.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.gallery.collective.ab.HideCollectiveType

class HideCollective : GarlaVelExperiment(
    NAME,
    allPossibleVariants = A_B_C_D
) {

    /**
     * Checked in the order B, C, D. Variant A, or any other variant, falls through to NONE.
     */
    val hideCollectiveType: HideCollectiveType
        get() = when {
            isVariantB() -> HideCollectiveType.WEEK
            isVariantC() -> HideCollectiveType.DAY
            isVariantD() -> HideCollectiveType.SESSION
            else -> HideCollectiveType.NONE
        }

    companion object {
        private const val NAME = "2021_02_04_hide_collective"
    }
}
