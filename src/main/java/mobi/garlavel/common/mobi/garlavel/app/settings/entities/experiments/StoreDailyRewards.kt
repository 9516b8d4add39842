/*
 * Defines an experiment with no parameters, whose isExpEnabled returns true only for variant B.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class StoreDailyRewards : GarlaVelExperiment("2023_03_14_store_daily_rewards") {

    open fun isExpEnabled(): Boolean {
        return isVariantB()
    }
}
