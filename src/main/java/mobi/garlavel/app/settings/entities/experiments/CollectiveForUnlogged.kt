/*
 * Enabled only when the experiment is switched on and in variant B. Config decides whether it is
 * enabled by default, and B is the default variant.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class CollectiveForUnlogged(config: Config) : GarlaVelExperiment(
        name = "2020_06_29_collective_for_unlogged",
        isEnabledByDefault = config.isCollectiveForUnloggedEnabled,
        defaultVariant = "B"
) {

    fun isCollectiveForUnloggedEnabled(): Boolean = isEnabled && isVariantB()
}
