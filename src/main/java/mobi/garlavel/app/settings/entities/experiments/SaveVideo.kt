/*
 * Saving video is on only when the experiment is enabled, with its default taken from Config, and
 * the variant is B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class SaveVideo(config: Config) : GarlaVelExperiment(
    name = "2019_01_16_save_video",
    isEnabledByDefault = config.isSavingVideoEnabled,
    defaultVariant = "B"
) {

    val isSavingVideoEnabled
        get() = isEnabled && isVariantB()
}
