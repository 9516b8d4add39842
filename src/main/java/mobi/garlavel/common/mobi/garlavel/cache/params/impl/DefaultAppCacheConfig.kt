/*
 * Supplies AppCacheConfig values that are re-read from the features helper on every property
 * access, since each property has only a getter and no stored field. Most values come from the
 * fetchParams and cacheParams groups. The total media cache size switches to controlCacheSizes
 * when that group is enabled. The Glide and API cache sizes always come from controlCacheSizes.
 * Integer values are converted with toInt().
 */
package mobi.garlavel.common.mobi.garlavel.cache.params.impl

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig

class DefaultAppCacheConfig(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : AppCacheConfig {

    override val fetchCount: Int
        get() = appFeaturesHelper.fetchParams.maxFetchCount.toInt()

    /**
     * When controlCacheSizes is enabled, its media-manager size wins; otherwise
     * cacheParams.maxCacheBytesSize applies, so turning that group off falls back with no other
     * change.
     */
    override val maxCacheBytesSize: Long
        get() = if (appFeaturesHelper.controlCacheSizes.isEnabled) {
            appFeaturesHelper.controlCacheSizes.mediaManagerCacheBytesSize
        } else {
            appFeaturesHelper.cacheParams.maxCacheBytesSize
        }

    override val offscreenPageLimit: Int
        get() = appFeaturesHelper.fetchParams.offscreenPageLimit.toInt()

    override val prefetchCount: Int
        get() = appFeaturesHelper.fetchParams.maxPrefetchCount.toInt()

    override val imageWeight: Int
        get() = appFeaturesHelper.cacheParams.imageWeight.toInt()

    override val maxPoorConnectionWeight: Int
        get() = appFeaturesHelper.cacheParams.maxPoorConnectionWeight.toInt()

    override val maxWeight: Int
        get() = appFeaturesHelper.cacheParams.maxWeight.toInt()

    override val videoPreloadBytesSize: Long
        get() = appFeaturesHelper.cacheParams.videoPreloadBytesSize

    override val videoWeight: Int
        get() = appFeaturesHelper.cacheParams.videoWeight.toInt()

    /**
     * Unlike maxCacheBytesSize, the Glide and API sizes ignore controlCacheSizes.isEnabled and are
     * read from that group even when it is off.
     */
    override val glideCacheBytesSize: Long
        get() = appFeaturesHelper.controlCacheSizes.glideCacheBytesSize

    override val apiCacheBytesSize: Long
        get() = appFeaturesHelper.controlCacheSizes.apiCacheBytesSize
}
