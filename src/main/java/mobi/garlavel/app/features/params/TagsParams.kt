/*
 * Tags setting with a limit of 5 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class TagsParams : GarlaVelTypedAppSetting(FeatureName.TAGS, true) {
    val limit by parameter(name = "limit", defaultValue = 5L)
}
