/*
 * Wraps a named experiment, built from a config flag with default variant "B", into one deeplink
 * switch.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class DeeplinkInFeatured(config: Config) :
    GarlaVelExperiment(NAME, config.isDeeplinkInFeaturedEnabled, defaultVariant = "B") {

    companion object {
        private const val NAME = "2021_07_15_deeplink_in_featured_2"
    }

    /**
     * True only when the experiment is enabled and in variant B.
     */
    val isDeeplinkInFeaturedEnabled: Boolean
        get() = isEnabled && isVariantB()
}
