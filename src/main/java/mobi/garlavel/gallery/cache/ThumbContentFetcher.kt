/*
 * Downloads a content's thumb through ContentFetcher, which tags the load by cache file name and
 * shares any loading already running for that tag. The options decode with default bitmap metadata
 * for the same URL. When called through prefetch, the same request is queued as a prefetch.
 */
package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.nets.client.HttpCallOptions
import io.reactivex.Observable
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.operation.download.DownloadInfo

/**
 * Downloads content thumbs (pictures, whatever the content type) into the media cache.
 */
class ThumbContentFetcher(
    downloadManager: IDownloadManager,
    bitmapDecoder: BitmapDecoder
) : ContentFetcher(downloadManager, bitmapDecoder) {

    override fun fetch(params: IFetcher.Params): Observable<DownloadResource<*>> =
        fetchContent(
            DownloadInfo(params.contentId, params.contentLoadUrl, false, null),
            HttpCallOptions.loadOptions(BitmapLoadMeta.defaults(params.contentLoadUrl))
        )
}
