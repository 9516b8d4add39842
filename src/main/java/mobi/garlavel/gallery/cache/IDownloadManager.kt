package mobi.garlavel.gallery.cache

import io.reactivex.Observable

/**
 * Queues content downloads by tag; a download already running for a tag is shared.
 */
interface IDownloadManager {

    fun fetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>>

    fun prefetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>>

    fun getActiveLoading(tag: String): Observable<DownloadResource<*>>?
}
