package mobi.garlavel.util.glide

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory

/**
 * Glide's disk cache in the given folder, at most cacheSize bytes.
 */
class GlideDiskLruCacheFactory(diskCacheFolder: String, cacheSize: Long) : DiskLruCacheFactory(diskCacheFolder, cacheSize)
