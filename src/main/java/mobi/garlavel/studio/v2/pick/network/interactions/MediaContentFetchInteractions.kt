/*
 * Turns a URL into a StudioMediaContent, passes it through the restrictions controller, then
 * points its URI at a file from the fetcher's cache. fetchMediaContent chains these steps: the
 * content is built on subscription, and each item the controller emits is replaced by the
 * cached-file lookup. A cache miss reaches subscribers as a FileNotFoundException error.
 */
package mobi.garlavel.studio.v2.pick.network.interactions

import android.net.Uri
import android.webkit.MimeTypeMap
import co.`milavia`.bricks.nets.client.HttpCallOptions
import co.`milavia`.bricks.nets.fetch.Fetcher
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * Interactions for fetching a media and handling restrictions
 */
class MediaContentFetchInteractions @Inject constructor(
    private val studioRestrictionsController: StudioRestrictionsController
) : Interactions {

    /**
     * The MIME type comes from the URL's extension. For example, "photo.png" gives "image/png",
     * while an extension MimeTypeMap doesn't know falls back to "text/plain".
     */
    private fun createMediaContent(url: String, isImport: Boolean): StudioMediaContent {
        val mimeTypeFromExtension = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        val mimeType = mimeTypeFromExtension ?: "text/plain"

        return StudioMediaContent(
            url,
            Uri.parse(url),
            mimeType,
            if (isImport) "share" else "url"
        )
    }

    private fun proceedWithRestrictions(
        mediaContent: StudioMediaContent
    ): Observable<StudioMediaContent> =
        studioRestrictionsController.proceedContent(mediaContent, false)

    @Throws(FileNotFoundException::class)
    private fun resolveCachedFile(
        url: String,
        content: StudioMediaContent
    ): Observable<StudioMediaContent> {
        // A null result means the URL isn't cached. The throw below then becomes an error in the
        // surrounding switchMap.
        val file: File? = Fetcher.safeFetchFromCache(url, HttpCallOptions.fileOptions())

        if (file != null) {
            val uri = Uri.fromFile(file)
            // copy keeps every other field and only swaps in the file URI.
            return Observable.just(content.copy(uri = uri))
        } else {
            throw FileNotFoundException()
        }
    }

    /**
     * Each switchMap drops its previous inner stream when a new item arrives from upstream.
     */
    fun fetchMediaContent(url: String, isImport: Boolean): Observable<StudioMediaContent> =
         Observable
            .fromCallable {
                createMediaContent(url, isImport)
            }.switchMap {
                proceedWithRestrictions(it)
            }
            .switchMap { content ->
                resolveCachedFile(url, content)
            }

}
