/*
 * VAST video limits: low and high bitrates of 700 and 1500 by default, and a size cap of 10 MB.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class VastVideoSettingsParams : GarlaVelTypedAppSetting(FeatureName.VAST_VIDEO_SETTINGS) {
    /**
     * Bitrates in kbit/s; the size limit in megabytes.
     */
    val bitrateLow by parameter(name = "bitrate_low", defaultValue = 700L)
    val bitrateHigh by parameter(name = "bitrate_high", defaultValue = 1500L)
    val maxVideoSizeMb by parameter(name = "max_video_size_mb", defaultValue = 10L)
}
