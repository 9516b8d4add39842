/*
 * Declares the vertical_feed_custom_prefetch_android setting, which groups numeric defaults for
 * in-memory loading, the fetch and prefetch counts, the weight-sum ceilings for normal and poor
 * connections, per-media weights and a cache byte limit.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class VerticalFeedCustomPrefetchParams : GarlaVelTypedAppSetting(
    "vertical_feed_custom_prefetch_android",
    false
) {
    val loadInMemory by parameter(name = "load_in_memory", defaultValue = 2L)
    val fetchCount by parameter(name = "fetch_count", defaultValue = 4L)
    val prefetchCount by parameter(
        name = "prefetch_count",
        defaultValue = 3L
    )
    val maxWeightSum by parameter(
        name = "max_weight_sum",
        defaultValue = 30L
    )
    val maxPoorConnectionWeightSum by parameter(
        name = "max_poor_connection_weight_sum",
        defaultValue = 20L
    )
    val imageWeight by parameter(
        name = "image_weight",
        defaultValue = 2L
    )
    val videoWeight by parameter(
        name = "video_weight",
        defaultValue = 2L
    )
    /**
     * The default of 2,500,000,000 is above Int's maximum, so it needs the Long literal.
     */
    val maxCacheBytesSize: Long by parameter(
        name = "max_cache_size",
        defaultValue = 2_500_000_000L
    )
}
