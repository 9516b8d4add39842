/*
 * The default variant is always B, while config.isNewSectionNamesEnabled only decides
 * isEnabledByDefault. The flag requires variant B exactly, not merely a variant other than A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class NewSectionNames(config: Config) : GarlaVelExperiment(
    ABExperimentNames.NEW_SECTION_NAMES,
    isEnabledByDefault = config.isNewSectionNamesEnabled,
    defaultVariant = VARIANT_B
) {

    val isNewSectionNamesEnabled: Boolean
        get() = isEnabled && isVariantB()
}
