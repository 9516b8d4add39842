/*
 * Three-variant title experiment defaulting to C; the popular title also needs isEnabled, while
 * the best title follows variant B regardless of enablement.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class RenameFeaturedFeed(config: Config) : GarlaVelExperiment(
    name = "2022_07_12_featured_title",
    isEnabledByDefault = config.isPopularTitleForFeaturedEnabled,
    allPossibleVariants = GarlaVelExperiment.A_B_C,
    defaultVariant = "C"
) {

    val isBestTitle
        get() = isVariantB()

    val isPopularTitle
        get() = isEnabled && isVariantC()
}
