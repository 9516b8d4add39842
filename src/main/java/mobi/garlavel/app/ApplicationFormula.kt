/*
 * Holds constant sizing values for Glide caches. The array pool value is 2 MB converted to bytes.
 */
package mobi.garlavel.app

import co.`milavia`.bricks.extras.utils.InformationUnit

object ApplicationFormula {
    @JvmStatic
    val GLIDE_MEMORY_CACHE_SCREENS: Float = 1f
    @JvmStatic
    val GLIDE_BITMAP_POOL_CACHE_SCREEN: Float = 2f
    @JvmStatic
    val GLIDE_ARRAY_POOL_CACHE_SIZE: Long = InformationUnit.MB.toBytes(2)
}
