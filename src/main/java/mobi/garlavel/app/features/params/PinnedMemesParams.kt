/*
 * Pinned memes setting, allowing at most 3 memes by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class PinnedMemesParams : GarlaVelTypedAppSetting(FeatureName.PINNED_MEMES) {
    val maxMemes by parameter(name = "max_memes", defaultValue = 3L)
}
