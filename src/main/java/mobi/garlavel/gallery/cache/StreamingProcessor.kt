/*
 * Contract for HLS pre-caching: sizing the pre-cache from bandwidth, choosing playlist variants,
 * sharing the cache data source, and gating pre-cache downloads with a flag.
 */
package mobi.garlavel.gallery.cache

import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

interface StreamingProcessor {
    fun changePreCacheParameters(bandwidth: Long)
    suspend fun executePreCacheStreamKeys(url: String): List<StreamKey>
    val cacheDataSourceFactory: CacheDataSource.Factory
    fun getInitialBitrate(): Long
    fun getPreCacheSize(): Long
    fun isAllowDownloadingPreCache(): Boolean
    fun onDownloadingCompleted()
}
