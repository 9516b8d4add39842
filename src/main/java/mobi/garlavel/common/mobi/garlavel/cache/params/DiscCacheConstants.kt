/*
 * Fixed disk cache sizes converted from megabytes to bytes: 40 for Glide, 10 for the API and 200
 * for the media manager.
 */
package mobi.garlavel.common.mobi.garlavel.cache.params

import co.`milavia`.bricks.extras.utils.InformationUnit

object DiscCacheConstants {

    val GLIDE_DISC_CACHE_BYTES_SIZE = InformationUnit.MB.toBytes(40)

    val API_CACHE_BYTES_SIZE = InformationUnit.MB.toBytes(10)

    val MEDIA_MANAGER_CACHE_BYTES_SIZE = InformationUnit.MB.toBytes(200)
}
