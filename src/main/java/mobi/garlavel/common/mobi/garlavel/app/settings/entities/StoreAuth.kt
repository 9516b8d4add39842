/*
 * Defines an experiment with no parameters, whose isExpEnabled is true for variant B only.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class StoreAuth : GarlaVelExperiment("2023_03_27_store_auth_from_icon") {

    open fun isExpEnabled(): Boolean {
        return isVariantB()
    }
}
