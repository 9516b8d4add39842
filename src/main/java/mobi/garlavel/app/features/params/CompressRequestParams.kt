/*
 * Compression request setting carrying the Zstd compression level, 3 unless the setting sends
 * another.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class CompressRequestParams : GarlaVelTypedAppSetting(FeatureName.ENABLE_COMPRESS_REQUEST) {
    /**
     * Zstd compression level.
     */
    val compressLevel by parameter(name = "compress_level", defaultValue = 3L)
}
