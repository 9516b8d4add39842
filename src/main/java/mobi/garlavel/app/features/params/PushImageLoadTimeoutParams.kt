/*
 * Push image load timeout setting; the default of 10_000 ms is ten seconds.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class PushImageLoadTimeoutParams : GarlaVelTypedAppSetting(FeatureName.PUSH_IMAGE_LOAD_TIMEOUT) {
    /**
     * Milliseconds.
     */
    val timeout by parameter(name = "timeout", defaultValue = 10_000L)
}
