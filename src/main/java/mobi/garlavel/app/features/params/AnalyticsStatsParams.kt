package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class AnalyticsStatsParams : GarlaVelTypedAppSetting(FeatureName.ANALYTICS) {
    /**
     * Comma-separated dispatch intervals in seconds, e.g. "10,30,60". Empty means the default one.
     */
    val dispatchIntervalSec by parameter(name = "dispatch_interval_sec", defaultValue = "")
}
