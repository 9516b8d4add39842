/*
 * Turns a MediaCacheEntry into an ExoPlayer MediaSource. Entries with a streaming URL become HLS
 * sources read through the streaming processor's cache data source. All other entries play
 * progressively from their local cache file. On the HLS path, failed loads are retried without
 * limit, once per second. The progressive factory is created lazily, once per instance, and then
 * reused.
 */
package mobi.garlavel.gallery.items.exoplayer

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.MimeTypes
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.cache.StreamingProcessor

@Singleton
class GalleryFetcherMediaSourceFactory @Inject constructor(
        private val mediaCacheManager: MediaCacheManager,
        private val streamingProcessor: StreamingProcessor
) {

    fun create(mediaCacheEntry: MediaCacheEntry): MediaSource {
        return if (mediaCacheEntry.hasStreamingUrl()) {
            MediaItem.Builder()
                    .setUri(mediaCacheEntry.streamingUrl)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
                    .let {
                        // Chunkless preparation lets the HLS source prepare from playlist
                        // information without first loading media chunks.
                        HlsMediaSource.Factory(streamingProcessor.cacheDataSourceFactory)
                                .setLoadErrorHandlingPolicy(InfiniteRetryErrorHandlingPolicy())
                                .setAllowChunklessPreparation(true)
                                .createMediaSource(it)
                    }
        } else {
            // The file path is read through FileDataSourceFactory, which is built on the media
            // cache manager.
            MediaItem.fromUri(mediaCacheEntry.cacheFile.absolutePath)
                    .let { progressiveFactory.createMediaSource(it) }
        }
    }

    private val progressiveFactory: ProgressiveMediaSource.Factory by lazy {
        ProgressiveMediaSource.Factory(FileDataSourceFactory(mediaCacheManager))
    }

    private class InfiniteRetryErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            // Integer.MAX_VALUE works as no limit, so a failing load keeps retrying instead of
            // raising an error.
            return Integer.MAX_VALUE
        }

        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            return 1000
        }
    }
}
