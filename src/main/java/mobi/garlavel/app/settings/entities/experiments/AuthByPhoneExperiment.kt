/*
 * Exposes one check, true for every variant except A of its fixed-name experiment.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AuthByPhoneExperiment : GarlaVelExperiment(
    name = "2022_09_13_auth_by_phone"
) {

    fun isAuthByPhoneEnabled(): Boolean = isVariantA().not()
}
