/*
 * Builds the observable that loads one media cache entry: entries with a streaming URL are handed
 * to a pre-cache streaming task, and all others are downloaded by a MediaDownloadTask or
 * VideoDownloadTask configured from the download params. On the download path, whether the cache
 * file exists is checked only when the observable is subscribed, and the entry is reset only if
 * the file is missing. The download itself runs inside Observable.create, so each subscription
 * starts a new task, and disposing that subscription cancels the same task.
 */
package mobi.garlavel.gallery.cache

import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.operation.download.MediaDownloadTask
import mobi.garlavel.operation.download.PreCacheStreamingTask
import mobi.garlavel.operation.download.VideoDownloadTask
import okhttp3.OkHttpClient

@Singleton
class DownloadMediaTaskCreator @Inject constructor(
    @Named("content_okhttp_client") okHttpClient: Lazy<OkHttpClient>,
    private val appCacheConfig: Lazy<AppCacheConfig>,
    private val streamingProcessor: StreamingProcessor
) {
    /**
     * The injected Lazy is resolved on first access, and that one client is then reused by every
     * task this singleton builds.
     */
    private val okHttpClientLazy by lazy { okHttpClient.get() }

    private fun runDownloadTask(
        params: DownloadParams<*>,
        mediaCache: MediaCacheEntry,
        emitter: ObservableEmitter<DownloadResource<*>>
    ) {
        // Only video downloads receive the app cache config; every other media type uses the plain
        // task.
        val downloadTask: MediaDownloadTask<*> = if (params.downloadInfo.isVideo) {
            VideoDownloadTask<Any>(appCacheConfig.get())
        } else {
            MediaDownloadTask<Any>()
        }

        downloadTask.httpClient(getHttpClient())
            .processOptions(params.downloadOptions)
            .loadCacheTarget(mediaCache)
            .fetch(params.isFetch)
            .withUrl(params.downloadInfo.url)
            .content(params.downloadInfo.contentId)
            .emitter(emitter)
            .apply {
                // The cancellable is registered before run(), so disposing the subscriber while
                // the task runs calls doCancel on this configured task; `this` is the task, not
                // the creator.
                emitter.setCancellable { cancelDownloadTask(this) }
            }
            .run()
    }

    /**
     * The entry is reset only when its file is absent; an existing file completes immediately and
     * is left as it is.
     */
    private fun prepareCache(mediaCache: MediaCacheEntry, exists: Boolean): Completable {
        return if (!exists) {
            mediaCache.resetCache()
        } else {
            Completable.complete()
        }
    }

    fun <Result> load(
        mediaCache: MediaCacheEntry,
        params: DownloadParams<Result>
    ): Observable<DownloadResource<*>> {
        // Streaming entries skip the file check and the download task entirely.
        return if (mediaCache.hasStreamingUrl()) {
            PreCacheStreamingTask().preCacheStreaming(mediaCache, streamingProcessor)
        } else {
            // fromCallable defers the existence check to subscription time, and andThen subscribes
            // the download only after prepareCache completes, so a failed reset ends the stream
            // with an error before any download starts.
            Single.fromCallable { mediaCache.cacheFile.exists() }
                .flatMapCompletable { prepareCache(mediaCache, it) }
                .andThen(createDownloadResourceObservable(mediaCache, params))
        }
    }

    private fun <Result> createDownloadResourceObservable(
        mediaCache: MediaCacheEntry,
        params: DownloadParams<Result>
    ): Observable<DownloadResource<*>> {
        // Exceptions thrown synchronously by runDownloadTask are caught by Observable.create and
        // delivered as onError.
        return Observable.create(ObservableOnSubscribe<DownloadResource<*>> { emitter ->
            runDownloadTask(params, mediaCache, emitter)
        })
    }

    private fun cancelDownloadTask(task: MediaDownloadTask<*>) {
        task.doCancel()
    }

    private fun getHttpClient(): OkHttpClient {
        return okHttpClientLazy
    }
}
