/*
 * Config sets whether it is enabled by default, and the default variant is B. The check needs
 * isEnabled and any variant other than A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class ContentButtonNavbar(config: Config) : GarlaVelExperiment(
    name = "2022_09_22_add_button_in_featured", isEnabledByDefault = config.isContentButtonInNavbarEnabled,
    defaultVariant = "B"
) {

    fun isContentButtonInNavbarEnabled() = isEnabled && !isVariantA()
}
