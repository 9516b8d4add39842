/*
 * Answers each Facebook permission check from appFeaturesHelper.fbPermissionUsage, which is read
 * again on every call. A permission counts as enabled only when the overall isEnabled flag and
 * that permission's own flag are both true, so turning off isEnabled disables all five at once.
 */
package mobi.garlavel.social.auth.injection.social.facebook

import co.`milavia`.auth.permissions.FacebookPermissionsCriterion
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import javax.inject.Inject

class FacebookPermissionsCriterionImpl @Inject constructor(
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : FacebookPermissionsCriterion {

    override fun isUserAgeRangePermissionEnabled(): Boolean = appFeaturesHelper.fbPermissionUsage.run {
        isEnabled && isUserAgeRangeEnabled
    }

    override fun isUserGenderPermissionEnabled(): Boolean = appFeaturesHelper.fbPermissionUsage.run {
        isEnabled && isUserGenderEnabled
    }

    override fun isUserHometownPermissionEnabled(): Boolean = appFeaturesHelper.fbPermissionUsage.run {
        isEnabled && isUserHometownEnabled
    }

    override fun isUserLikesPermissionEnabled(): Boolean = appFeaturesHelper.fbPermissionUsage.run {
        isEnabled && isUserLikesEnabled
    }

    override fun isUserLocationPermissionEnabled(): Boolean = appFeaturesHelper.fbPermissionUsage.run {
        isEnabled && isUserLocationEnabled
    }
}
