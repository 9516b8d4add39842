/*
 * Fetch thread pool sizes. The defaults give a core count of 4 and a maximum of 8, which keeps the
 * maximum at or above the core count.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class FetchThreadsParams : GarlaVelTypedAppSetting(FeatureName.FETCH_EXTRA_THREADS) {
    /**
     * The maximum must not be below the core count.
     */
    val coreFetchThreadsCount by parameter(name = "core_fetch_threads_count", defaultValue = 4L)
    val maxFetchThreadsCount by parameter(name = "max_fetch_threads_count", defaultValue = 8L)
}
