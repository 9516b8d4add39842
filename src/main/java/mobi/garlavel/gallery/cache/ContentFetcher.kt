package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.nets.client.HttpCallOptions
import io.reactivex.Observable
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.operation.download.DownloadInfo
import mobi.garlavel.util.cache.getCacheFileName

/**
 * Base of the content fetchers: subclasses decide how a kind of content is downloaded in fetch,
 * and prefetch runs the same decision as a prefetch. Fetch and prefetch run on the main thread.
 */
abstract class ContentFetcher(
    private val downloadManager: IDownloadManager,
    protected val bitmapDecoder: BitmapDecoder
) : IFetcher {

    private var prefetching = false

    override fun prefetch(params: IFetcher.Params): Observable<DownloadResource<*>> {
        prefetching = true
        try {
            return fetch(params)
        } finally {
            prefetching = false
        }
    }

    protected fun <Result> fetchContent(downloadInfo: DownloadInfo, options: HttpCallOptions<Result>): Observable<DownloadResource<*>> {
        val params = DownloadParams(downloadInfo, options, !prefetching)
        // tagged by cache file, as the download manager keys one loading per tag: a content's thumb
        // and its media load side by side
        val tag = getCacheFileName(downloadInfo.contentId, downloadInfo.contentUrl)
        // another screen's loading of the same file is shared (the manager keeps one a tag)
        downloadManager.getActiveLoading(tag)?.let { return it }
        return if (prefetching) {
            downloadManager.prefetch(tag, params)
        } else {
            downloadManager.fetch(tag, params)
        }
    }
}
