/*
 * Age restriction setting, with a minimum age of 13 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class AgeRestrictionParams : GarlaVelTypedAppSetting(FeatureName.AGE_RESTRICTION) {
    val minAge by parameter(name = "min_age", defaultValue = 13L)
}
