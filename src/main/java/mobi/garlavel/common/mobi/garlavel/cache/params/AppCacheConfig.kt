/*
 * Contract for cache and prefetch sizing: byte limits, item weights and caps, fetch counts and the
 * pager offscreen limit.
 */
package mobi.garlavel.common.mobi.garlavel.cache.params

interface AppCacheConfig {

    val apiCacheBytesSize: Long

    val videoPreloadBytesSize: Long

    val imageWeight: Int

    val videoWeight: Int

    val maxWeight: Int

    val maxPoorConnectionWeight: Int

    val maxCacheBytesSize: Long

    val prefetchCount: Int

    val fetchCount: Int

    val glideCacheBytesSize: Long

    val offscreenPageLimit: Int
}
