/*
 * Setting for removing ads in comments, with a skip count of 3 by default before removal.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class RemovingAdsInCommentsParams : GarlaVelTypedAppSetting(FeatureName.REMOVE_ADS_IN_COMMENTS) {
    val skipBeforeRemove by parameter(name = "skip_before_remove", defaultValue = 3L)
}
