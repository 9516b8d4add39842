package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.nets.client.HttpCallOptions
import mobi.garlavel.operation.download.DownloadInfo

/**
 * One download: what to load, how to process the loaded bytes, and whether it is a fetch (for
 * content about to be shown) rather than a prefetch.
 */
class DownloadParams<Result>(
    val downloadInfo: DownloadInfo,
    val downloadOptions: HttpCallOptions<Result>,
    val isFetch: Boolean
)
