/*
 * Extends Glide's disk LRU cache so that an IllegalStateException from put is caught and reported
 * through Assert.fail, together with the writer's field values for diagnosis.
 */
package mobi.garlavel.util.glide

import co.`milavia`.bricks.Assert
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

class GlideDiskLruCacheWrapper(directory: File, maxSize: Long) : DiskLruCacheWrapper(directory, maxSize) {
    companion object {
        fun create(directory: File, maxSize: Long): DiskCache {
            return GlideDiskLruCacheWrapper(directory, maxSize)
        }
    }

    override fun put(key: Key?, writer: DiskCache.Writer?) {
        try {
            super.put(key, writer)
        } catch (e: IllegalStateException) {
            val fields = StringBuilder()
            // Reads each declared field of the writer's class by reflection into a space-separated
            // string; fields that cannot be read are skipped.
            writer?.javaClass?.declaredFields?.forEach {
                try {
                    it.isAccessible = true
                    val value = it.get(writer)
                    fields.append("$value ")
                } catch (ignore: Throwable) {
                    // ignore
                }
            }

            Assert.fail("Glide put exception $e on key: $key with writer: $fields")
        }
    }
}
