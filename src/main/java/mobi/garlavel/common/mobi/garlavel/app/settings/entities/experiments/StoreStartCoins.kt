/*
 * Experiment whose only switch is membership in variant B; it carries no parameters.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class StoreStartCoins : GarlaVelExperiment(
    name = "2023_03_16_store_start_coins"
) {

    fun isExpEnabled() = isVariantB()
}
