/*
 * The enablement default comes from Config; the new publishing design needs both isEnabled and
 * variant B, which is also the default variant.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class PublishFragmentRedesign(config: Config) : GarlaVelExperiment(
    name = "2022_10_07_publishing_page_update",
    isEnabledByDefault = config.isPublishFragmentNewDesignEnabled,
    defaultVariant = "B"
) {

    val isNewDesign
        get() = isEnabled && isVariantB()
}
