/*
 * Holds the first-run count and run_delay_days, which defaults to 30. Its gate is true only when
 * the experiment is enabled and the variant is not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class StoreReviewsExperiment : GarlaVelExperiment(ABExperimentNames.STORE_REVIEWS) {

    /**
     * Cold starts needed before the first review request.
     */
    val firstRunRate: Long by parameter("first_run_rate", 3L)
    val runDelayDays: Long by parameter("run_delay_days", 30L)

    val isStoreReviewsEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
