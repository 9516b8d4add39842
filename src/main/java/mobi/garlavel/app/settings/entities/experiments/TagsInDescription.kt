/*
 * Tags in the description need isEnabled, defaulting to Config, and any variant but A; B is the
 * default variant.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class TagsInDescription(config: Config) : GarlaVelExperiment(
    name = "2022_08_16_save_tags",
    isEnabledByDefault = config.isTagsInDescriptionEnabled,
    defaultVariant = "B"
) {

    val isTagsInDescriptionEnabled
        get() = isEnabled && !isVariantA()
}
