package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class VastVideoSettingsParams : GarlaVelTypedAppSetting(FeatureName.VAST_VIDEO_SETTINGS) {
    /**
     * Bitrates in kbit/s; the size limit in megabytes.
     */
    val bitrateLow by parameter(paramName = "bitrate_low", defaultValue = 700L)
    val bitrateHigh by parameter(paramName = "bitrate_high", defaultValue = 1500L)
    val maxVideoSizeMb by parameter(paramName = "max_video_size_mb", defaultValue = 10L)
}
