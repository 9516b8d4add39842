/*
 * Defines an experiment with four variants (A_B_C_D) that holds Long tuning values for weights,
 * preload, fetch counts, page limit and cache sizes. Each value is read through a parameter
 * delegate that has its own default.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class AppCacheParamsExperiment : GarlaVelExperiment(
    name = "2022_09_29_android_app_cache_params",
    allPossibleVariants = GarlaVelExperiment.A_B_C_D
) {
    open val maxWeight by parameter("max_weight", 20L)

    open val imageWeight by parameter("image_weight", 2L)

    open val videoWeight by parameter("video_weight", 2L)

    open val maxPoorConnectionWeight by parameter("max_poor_connection_weight", 10L)
    // Preloading is disabled by default.
    open val videoPreloadSize by parameter("video_preload_size", 0L)

    open val fetchCount by parameter("fetch_count", 4L)

    open val prefetchCount by parameter("prefetch_count", 3L)

    open val offscreenPageLimit by parameter("offscreen_page_limit", 2L)

    /**
     * In decimal units 120_000_000 is 120 MB, and the Glide and API defaults below are 10 MB and 3
     * MB.
     */
    open val maxCacheBytesSize by parameter("max_cache_size", 120_000_000L)

    open val glideCacheBytesSize by parameter("glide_cache_size", 10_000_000L)

    open val apiCacheBytesSize by parameter("api_cache_size", 3_000_000L)

    /**
     * Variants B, C and D all return true, and only A returns false.
     */
    open fun isExpEnabled(): Boolean {
        return !isVariantA()
    }

    companion object
}
