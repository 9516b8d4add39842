/*
 * Fetch setting with counts for fetches and prefetches, 4 and 3 by default, and an offscreen page
 * limit of 1 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class FetchParams : GarlaVelTypedAppSetting(FeatureName.FETCH, true) {
    val maxFetchCount by parameter(name = "max_fetch_count", defaultValue = 4L)
    val maxPrefetchCount by parameter(name = "max_prefetch_count", defaultValue = 3L)
    val offscreenPageLimit by parameter(name = "offscreen_page_limit", defaultValue = 1L)
}
