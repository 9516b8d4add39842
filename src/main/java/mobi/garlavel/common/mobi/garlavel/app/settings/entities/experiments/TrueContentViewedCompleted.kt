/*
 * Experiment that counts as enabled in every variant except A, so any non-A variant turns it on.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class TrueContentViewedCompleted : GarlaVelExperiment(
    name = "2023_01_18_true_content_viewed_completed"
) {

    fun isExpEnabled(): Boolean =
        !isVariantA()
}
