/*
 * Declares the android_app_cache_size setting, whose byte sizes for the Glide, API and media
 * manager caches default to the matching DiscCacheConstants values.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.common.mobi.garlavel.cache.params.DiscCacheConstants

open class CacheSizesParams : GarlaVelTypedAppSetting(
    "android_app_cache_size"
) {
    val glideCacheBytesSize by parameter("glide_size", DiscCacheConstants.GLIDE_DISC_CACHE_BYTES_SIZE)
    val apiCacheBytesSize by parameter("api_size", DiscCacheConstants.API_CACHE_BYTES_SIZE)
    val mediaManagerCacheBytesSize by parameter("media_size", DiscCacheConstants.MEDIA_MANAGER_CACHE_BYTES_SIZE)
}
