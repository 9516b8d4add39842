/*
 * The default variant is B whatever the config says; only isEnabledByDefault follows
 * config.isNativeSharingEnabled. The flag requires variant B exactly, so any other variant counts
 * as off.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class NativeSharing(config: Config) : GarlaVelExperiment(
    ABExperimentNames.NATIVE_SHARING,
    isEnabledByDefault = config.isNativeSharingEnabled,
    defaultVariant = VARIANT_B
) {

    val isNativeSharingEnabled: Boolean
        get() = isEnabled && isVariantB()
}
