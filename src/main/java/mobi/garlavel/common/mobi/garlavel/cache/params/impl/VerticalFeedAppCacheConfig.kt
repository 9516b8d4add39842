/*
 * Supplies AppCacheConfig values tuned for the vertical feed, mostly from
 * verticalFeedCustomPrefetchParams, re-read from the features helper on each access. The media
 * cache size uses the same enabled check as the default config. Video preload size and the Glide
 * and API sizes come from the shared cacheParams and controlCacheSizes groups, not from the
 * vertical-feed group.
 */
package mobi.garlavel.common.mobi.garlavel.cache.params.impl

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig

class VerticalFeedAppCacheConfig(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : AppCacheConfig {

    override val maxCacheBytesSize: Long
        get() = if (appFeaturesHelper.controlCacheSizes.isEnabled) {
            appFeaturesHelper.controlCacheSizes.mediaManagerCacheBytesSize
        } else {
            appFeaturesHelper.verticalFeedCustomPrefetchParams.maxCacheBytesSize
        }

    override val fetchCount: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.fetchCount.toInt()

    /**
     * offscreenPageLimit is taken from the loadInMemory setting of the vertical-feed group.
     */
    override val offscreenPageLimit: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.loadInMemory.toInt()

    override val prefetchCount: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.prefetchCount.toInt()

    override val imageWeight: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.imageWeight.toInt()

    /**
     * Both weight limits read the vertical-feed maxPoorConnectionWeightSum and maxWeightSum
     * fields.
     */
    override val maxPoorConnectionWeight: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.maxPoorConnectionWeightSum.toInt()

    override val maxWeight: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.maxWeightSum.toInt()

    /**
     * This reads the same cacheParams value as the default config, so changing it affects both
     * feeds.
     */
    override val videoPreloadBytesSize: Long
        get() = appFeaturesHelper.cacheParams.videoPreloadBytesSize

    override val videoWeight: Int
        get() = appFeaturesHelper.verticalFeedCustomPrefetchParams.videoWeight.toInt()

    override val glideCacheBytesSize: Long
        get() = appFeaturesHelper.controlCacheSizes.glideCacheBytesSize

    override val apiCacheBytesSize: Long
        get() = appFeaturesHelper.controlCacheSizes.apiCacheBytesSize
}
