/*
 * Force update setting holding the version to update to and its url, both empty strings unless the
 * setting sends values.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class ForceUpdateParams : GarlaVelTypedAppSetting(FeatureName.GARLAVEL_FORCE_UPDATE) {
    val newVersion by parameter(name = "new_version", defaultValue = "")
    val url by parameter(name = "url", defaultValue = "")
}
