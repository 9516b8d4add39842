/*
 * Switches for each Facebook user data permission: age range, gender, hometown, likes and
 * location. Each is off unless the setting sends true.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class FbPermissionUsageParams : GarlaVelTypedAppSetting(FeatureName.FB_PERMISSION_USAGE) {
    val isUserAgeRangeEnabled by parameter(name = "user_age_range", defaultValue = false)
    val isUserGenderEnabled by parameter(name = "user_gender", defaultValue = false)
    val isUserHometownEnabled by parameter(name = "user_hometown", defaultValue = false)
    val isUserLikesEnabled by parameter(name = "user_likes", defaultValue = false)
    val isUserLocationEnabled by parameter(name = "user_location", defaultValue = false)
}
