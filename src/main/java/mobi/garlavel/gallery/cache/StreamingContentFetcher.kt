/*
 * Handles fetches for streaming content without downloading any bytes. On an IO thread it gets or
 * creates the media cache entry, keyed by a file name derived from the content id and the
 * streaming URL. It then stores the stub final size on that entry and emits the same value as a
 * size resource. It never calls onComplete, so the observable emits one item and then stays open.
 */
package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.util.cache.getCacheFileName

class StreamingContentFetcher @Inject constructor(
    private val mediaCacheManager: MediaCacheManager,
    downloadManager: IDownloadManager,
    bitmapDecoder: BitmapDecoder
) : ContentFetcher(downloadManager, bitmapDecoder) {

    override fun fetch(params: IFetcher.Params): Observable<DownloadResource<*>> {
        return Observable.create<DownloadResource<*>> { emitter ->
            fetchStreamingSize(params, emitter)
        }.subscribeOn(Schedulers.io())
    }

    private fun fetchStreamingSize(
        params: IFetcher.Params,
        emitter: ObservableEmitter<DownloadResource<*>>
    ) {
        // The same constant is written to the cache entry and emitted, so the stored and reported
        // sizes always agree.
        mediaCacheManager.getOrCreateMediaCache(params.contentId.getCacheFileName(params.streamingUrl), params.streamingUrl)
            .setFinalSize(STREAMING_FILE_SIZE_STUB)
        emitter.onNext(DownloadResource.size(STREAMING_FILE_SIZE_STUB))
    }

    companion object {
        private const val STREAMING_FILE_SIZE_STUB = 1L
    }
}
