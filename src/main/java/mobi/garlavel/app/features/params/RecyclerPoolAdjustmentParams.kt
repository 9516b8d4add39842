/*
 * Recycler pool sizes for poster, video and native items, each 5 by default and each set on its
 * own.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class RecyclerPoolAdjustmentParams : GarlaVelTypedAppSetting(FeatureName.RECYCLER_POOL_ADJUSTMENT) {
    val posterPoolSize by parameter(name = "poster_pool_size", defaultValue = 5L)
    val videoPoolSize by parameter(name = "video_pool_size", defaultValue = 5L)
    val nativePoolSize by parameter(name = "native_pool_size", defaultValue = 5L)
}
