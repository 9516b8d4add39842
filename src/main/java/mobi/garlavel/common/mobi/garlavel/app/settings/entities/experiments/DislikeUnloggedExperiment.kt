package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class DislikeUnloggedExperiment : GarlaVelExperiment("2022_11_14_dislikes_for_unlogged") {
    /**
     * Every variant other than A enables dislikes.
     */
    open fun isDislikeEnabled(): Boolean {
        return !isVariantA()
    }
}
