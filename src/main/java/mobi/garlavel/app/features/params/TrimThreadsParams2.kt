package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class TrimThreadsParams2 : GarlaVelTypedAppSetting(FeatureName.TRIM_THREADS_2) {
    val periodSec by parameter(name = "period_sec", defaultValue = 60L)
}
