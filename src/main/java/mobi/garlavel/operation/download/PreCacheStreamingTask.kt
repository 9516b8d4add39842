/*
 * Wraps an HLS pre-cache download in an RxJava Observable that emits one DownloadResource
 * (success, cancel or error) and then completes. Subscribing runs CacheDownloader.download
 * synchronously on the subscribing thread, and disposing calls cancel, which sets a volatile flag
 * and cancels the active HlsDownloader. download blocks until the StreamingProcessor permits
 * pre-caching, fetches stream keys, builds an HLS media item and downloads until the pre-cache
 * size is reached, at which point it cancels its own downloader.
 */
package mobi.garlavel.operation.download

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import io.reactivex.Observable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.cache.StreamingProcessor

internal class PreCacheStreamingTask {

    fun preCacheStreaming(
        mediaCache: MediaCacheEntry,
        streamingProcessor: StreamingProcessor
    ): Observable<DownloadResource<*>> {
        // The downloader is created once per preCacheStreaming call, so every subscription to the
        // returned Observable shares its flags and downloader instance.
        val task = CacheDownloader(mediaCache, streamingProcessor)
        return Observable.create { emitter ->
            emitter.setCancellable {
                task.cancel()
            }
            try {
                task.download()
                emitter.onNext(DownloadResource.loadSuccess<Any>())
            } catch (throwable: Throwable) {
                // An InterruptedException from the polling sleep, or a CancellationException,
                // becomes a cancel resource rather than an error.
                val resource = if (throwable is CancellationException || throwable is InterruptedException) {
                    DownloadResource.cancel(true)
                } else {
                    DownloadResource.error(throwable)
                }
                emitter.onNext(resource)
            }
            emitter.onComplete()
        }
    }

    private class CacheDownloader(
        private val mediaCacheEntry: MediaCacheEntry,
        private val streamingProcessor: StreamingProcessor
    ) {
        private var downloader: HlsDownloader? = null
        /**
         * Set when the pre-cache size is reached, so the exception caused by that deliberate
         * cancel is swallowed and the call ends as a success.
         */
        private var completed = false
        @Volatile
        private var cancelled = false
        /**
         * Tells a pause after some progress, which restarts, apart from a failure before any
         * progress, which is rethrown.
         */
        private var progressReported = false

        fun cancel() {
            cancelled = true
            downloader?.cancel()
        }

        fun download() {
            // Reset on each attempt, including the recursive restart, so a restart that fails
            // before progress rethrows instead of recursing again.
            progressReported = false
            // Blocks the calling thread, polling every 100 ms until pre-caching is allowed or the
            // task is cancelled.
            while (!streamingProcessor.isAllowDownloadingPreCache()) {
                if (cancelled) throw CancellationException()
                Thread.sleep(100)
            }
            val url = mediaCacheEntry.streamingUrl
            // runBlocking runs the suspend call on this thread, which is already blocked inside
            // the Observable's subscribe.
            val keys = runBlocking {
                streamingProcessor.executePreCacheStreamKeys(url)
            }
            // The stream keys limit which renditions of the HLS playlist the downloader fetches.
            val updatedMediaItem = MediaItem.Builder()
                .setUri(mediaCacheEntry.streamingUrl)
                .setMimeType("application/x-mpegURL")
                .setStreamKeys(keys)
                .build()
            downloader = HlsDownloader(
                updatedMediaItem,
                streamingProcessor.cacheDataSourceFactory
            )

            try {
                // Example: if getPreCacheSize returns 2,000,000 and a callback reports 2,100,000
                // bytes, downloadedSize becomes 2,100,000, completed is set and the downloader is
                // cancelled.
                downloader?.download { _, bytesDownloaded, _ ->
                    progressReported = true
                    // Stop once enough bytes are cached, or when pre-caching is no longer allowed
                    if (bytesDownloaded >= streamingProcessor.getPreCacheSize()) {
                        mediaCacheEntry.downloadedSize = bytesDownloaded
                        completed = true
                        downloader?.cancel()
                    } else if (!streamingProcessor.isAllowDownloadingPreCache()) {
                        downloader?.cancel()
                    }
                }
            } catch (exception: Exception) {
                if (!completed) {
                    if (cancelled) {
                        throw exception
                    } else {
                        // Only a CancellationException after a progress callback restarts the
                        // download, and the restart repeats the wait loop until pre-caching is
                        // allowed again.
                        if (exception !is CancellationException || !progressReported) {
                            downloader?.cancel()
                            throw exception
                        } else {
                            // Paused after some progress: wait until allowed again and restart
                            download()
                        }
                    }
                }
            }
        }
    }
}
