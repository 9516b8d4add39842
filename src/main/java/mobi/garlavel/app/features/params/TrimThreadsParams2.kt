package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class TrimThreadsParams2 : GarlaVelTypedAppSetting(FeatureName.TRIM_THREADS_2) {
    val periodSec by parameter(name = "period_sec", defaultValue = 60L)

    /**
     * Pool sizes of the ad SDKs' executors are capped only when this is sent as true.
     */
    val maxSizeAllowed by parameter(name = "max_size_allowed", defaultValue = false)
    val threadPoolMaxSize by parameter(name = "thread_pool_max_size", defaultValue = 4L)
    val scheduledThreadPoolSizeMultiplier by parameter(name = "scheduled_thread_pool_size_multiplier", defaultValue = 1.0)

    /**
     * Idle core threads of those executors time out only when this is sent as true.
     */
    val timeoutAllowed by parameter(name = "timeout_allowed", defaultValue = false)
    val timeoutSec by parameter(name = "timeout_sec", defaultValue = 60L)
}
