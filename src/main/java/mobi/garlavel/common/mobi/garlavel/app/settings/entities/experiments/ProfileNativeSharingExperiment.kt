/*
 * Defines an experiment whose isNativeSharingEnabled is true for any variant except A.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class ProfileNativeSharingExperiment : GarlaVelExperiment("2022_11_01_profile_native_sharing") {
    open fun isNativeSharingEnabled() = !isVariantA()
}
