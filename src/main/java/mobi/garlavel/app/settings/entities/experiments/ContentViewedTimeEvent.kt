/*
 * On only when isEnabled holds and the variant is B. Config supplies whether it is enabled by
 * default, with B as the default variant.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class ContentViewedTimeEvent(config: Config) : GarlaVelExperiment(
        name = "2020_10_20_content_viewed_time",
        isEnabledByDefault = config.isContentViewedTimeEventEnabled,
        defaultVariant = "B"
) {

    fun isContentViewedTimeEventEnabled() = isEnabled && isVariantB()
}
