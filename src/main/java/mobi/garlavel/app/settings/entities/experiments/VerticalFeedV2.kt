/*
 * Limited to variants A and B with B as the default; the v2 vertical feed needs isEnabled, seeded
 * from Config, and variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class VerticalFeedV2(config: Config) : GarlaVelExperiment(
    "2021_03_30_android_vertical_feed_v2",
    config.isVerticalFeedEnabled,
    allPossibleVariants = GarlaVelExperiment.A_B,
    defaultVariant = "B"
) {
    /**
     * This if/else gives the same result as isEnabled && isVariantB().
     */
    val isVerticalFeedV2Enabled: Boolean
        get() = if (isEnabled) {
            isVariantB()
        } else {
            false
        }
}
