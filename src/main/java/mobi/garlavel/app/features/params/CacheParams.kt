/*
 * Declares the cache_android setting with its tunable parameters: a cache byte limit, a video
 * preload size, per-media weights for video and images, and the weight ceilings for normal and
 * poor connections.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class CacheParams : GarlaVelTypedAppSetting(
    "cache_android",
    true
) {
    val maxCacheBytesSize by parameter(name = "max_cache_size", defaultValue = 250000000L)
    val videoPreloadBytesSize by parameter(
        name = "video_preload_size",
        defaultValue = 350_000L
    )

    val maxWeight by parameter(name = "max_weight", defaultValue = 10L)

    val maxPoorConnectionWeight by parameter(
        name = "max_poor_connection_weight",
        defaultValue = 5L
    )

    val videoWeight by parameter(name = "video_weight", defaultValue = 2L)
    val imageWeight by parameter(name = "image_weight", defaultValue = 2L)
}
