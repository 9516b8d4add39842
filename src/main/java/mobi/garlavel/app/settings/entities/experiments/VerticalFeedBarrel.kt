/*
 * The feed needs isEnabled, seeded from the Config flag passed second, and any variant other than
 * A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class VerticalFeedBarrel(config: Config) : GarlaVelExperiment(
    "2022_07_18_vertical_feed_barrel",
    config.isVerticalFeedBarrelEnabled,
    defaultVariant = "B"
) {
    val isFeedEnabled
        get() = isEnabled && !isVariantA()
}
