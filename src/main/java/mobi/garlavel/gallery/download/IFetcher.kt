package mobi.garlavel.gallery.download

import io.reactivex.Observable
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.rest.content.GarlaVel

/**
 * Downloads a piece of content into the media cache. A fetch is for content about to be shown, a
 * prefetch for content the user may reach soon; fetches go first.
 */
interface IFetcher {

    fun fetch(params: Params): Observable<DownloadResource<*>>

    fun prefetch(params: Params): Observable<DownloadResource<*>>

    /**
     * What to download: the content, its size, where to load it from, its type (which decides
     * how it is downloaded), whether it is an old-style gif, and its streaming url if it streams.
     */
    data class Params(
        val contentId: String,
        val size: GarlaVel.ContentSize?,
        val contentLoadUrl: String,
        val contentType: String,
        val isOldGif: Boolean,
        val streamingUrl: String? = null
    )
}
