/*
 * Smiles for unlogged users need both isEnabled, whose default comes from Config, and variant B,
 * which is also the default variant.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class SmilesForUnlogged(config: Config) : GarlaVelExperiment(
    name = "2020_06_22_smiles_for_unlogged",
    isEnabledByDefault = config.isSmilesForUnloggedEnabled,
    defaultVariant = "B"
) {

    val isSmilesForUnloggedEnabled
        get() = isEnabled && isVariantB()
}
