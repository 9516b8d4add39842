/*
 * Render process analytics setting with a timeout of 5 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class RenderProcessAnalyticsParams : GarlaVelTypedAppSetting(FeatureName.RENDER_PROCESS_ANALYTICS) {
    val timeoutS by parameter(name = "timeout_s", defaultValue = 5L)
}
