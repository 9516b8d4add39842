/*
 * Wraps a named experiment, built from a config flag with default variant "B", into one dislike
 * switch.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class DislikeFeatured(config: Config) :
    GarlaVelExperiment(NAME, config.isDislikeInFeaturedEnabled, defaultVariant = "B") {

    companion object {
        private const val NAME = "2019_10_23_dislike"
    }

    /**
     * True only when the experiment is enabled and in variant B.
     */
    val isDislikeInFeaturedEnabled: Boolean
        get() = isEnabled && isVariantB()
}
