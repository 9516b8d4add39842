package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class LogStatsParams : GarlaVelTypedAppSetting(FeatureName.LOGS, true) {
    /**
     * Events gathered before a pack is sent, and the longest wait for a pack, in seconds.
     */
    val maxEvents by parameter(name = "max_events", defaultValue = 20L)
    val dispatchInterval by parameter(name = "dispatch_interval", defaultValue = 30L)
}
