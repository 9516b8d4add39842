package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class RecyclerPoolAdjustmentParams : GarlaVelTypedAppSetting(FeatureName.RECYCLER_POOL_ADJUSTMENT) {
    val posterPoolSize by parameter(paramName = "poster_pool_size", defaultValue = 5L)
    val videoPoolSize by parameter(paramName = "video_pool_size", defaultValue = 5L)
    val nativePoolSize by parameter(paramName = "native_pool_size", defaultValue = 5L)
}
