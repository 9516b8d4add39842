/*
 * Picks the smile button style from the variant, with enablement defaulting to Config.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.analytics.ab.SmileButtonType
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class SmileButtonDesign(config: Config) : GarlaVelExperiment(
    name = "2020_07_07_smile_button_design",
    isEnabledByDefault = config.isSmileButtonTypeEnabled,
    allPossibleVariants = GarlaVelExperiment.A_B_C,
    defaultVariant = "B"
) {

    /**
     * Only AWESOME checks isEnabled: a disabled experiment on variant B falls through to DEFAULT,
     * while variant C gives HEART either way.
     */
    val smileButtonType
        get() = when {
            isEnabled && isVariantB() -> {
                SmileButtonType.AWESOME
            }
            isVariantC() -> {
                SmileButtonType.HEART
            }
            else -> {
                SmileButtonType.DEFAULT
            }
        }
}
