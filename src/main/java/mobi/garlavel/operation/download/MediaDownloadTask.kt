package mobi.garlavel.operation.download

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.nets.client.HttpCallOptions
import co.`milavia`.bricks.nets.http.HttpCallResult
import co.`milavia`.bricks.utils.HttpResponseCode
import io.reactivex.ObservableEmitter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheException
import mobi.garlavel.gallery.cache.DownloadResource
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one media file into its cache entry, resuming where the entry stopped, and reports
 * through the emitter: the size once known, LOAD_SUCCESS when the bytes are in, and for a fetch
 * (content about to be shown) the processed result. Failures and cancels are emitted too; the
 * emitter always completes. run() blocks the calling thread.
 */
open class MediaDownloadTask<Result> {

    private lateinit var client: OkHttpClient
    private var options: HttpCallOptions<Result>? = null
    protected lateinit var mediaCacheEntry: MediaCacheEntry
    private var isFetch = false
    private lateinit var url: String
    private var contentId: String? = null
    private var emitter: ObservableEmitter<DownloadResource<*>>? = null

    @Volatile
    private var cancelled = false

    @Volatile
    private var call: Call? = null

    fun httpClient(client: OkHttpClient) = apply { this.client = client }

    @Suppress("UNCHECKED_CAST")
    fun processOptions(options: HttpCallOptions<*>) = apply { this.options = options as HttpCallOptions<Result> }

    fun loadCacheTarget(mediaCacheEntry: MediaCacheEntry) = apply { this.mediaCacheEntry = mediaCacheEntry }

    fun fetch(isFetch: Boolean) = apply { this.isFetch = isFetch }

    fun withUrl(url: String) = apply { this.url = url }

    fun content(contentId: String) = apply { this.contentId = contentId }

    fun emitter(emitter: ObservableEmitter<DownloadResource<*>>) = apply { this.emitter = emitter }

    /**
     * A fetch loads the whole file; a prefetch may stop early (see VideoDownloadTask).
     */
    protected val isFullDownloadAllowed: Boolean
        get() = isFetch

    @WorkerThread
    open fun run() {
        try {
            if (!mediaCacheEntry.isCacheCompletelyDownloaded && !download()) {
                return
            }
            if (cancelled) {
                emit(DownloadResource.cancel(!isFetch))
                return
            }
            emit(DownloadResource.loadSuccess<Any>())
            if (isFetch && mediaCacheEntry.isCacheCompletelyDownloaded) {
                emit(DownloadResource.processSuccess(process()))
            }
        } catch (e: Throwable) {
            emit(if (cancelled) DownloadResource.cancel(!isFetch) else DownloadResource.error(e))
        } finally {
            emitter?.onComplete()
        }
    }

    fun doCancel() {
        cancelled = true
        call?.cancel()
    }

    @WorkerThread
    protected open fun createRequest(builder: Request.Builder): Request = builder.url(url).build()

    /**
     * Records the size of the whole file from the first response.
     */
    protected open fun updateFinalSize(code: Int, contentLength: Long) {
        if (mediaCacheEntry.finalSize == 0L) {
            mediaCacheEntry.finalSize = contentLength
        }
    }

    /**
     * Whether reading goes on with this much of the file in the cache.
     */
    protected open fun isDownloadAllowed(downloadedSize: Long): Boolean = !cancelled

    /**
     * False when the server answered with an error, which is emitted.
     */
    @WorkerThread
    private fun download(): Boolean {
        val call = client.newCall(createRequest(Request.Builder()))
        this.call = call
        call.execute().use { response ->
            if (!response.isSuccessful) {
                emit(DownloadResource.error(HttpCallResult<Any>(response.code, null, response.body?.string(), null)))
                return false
            }
            val body = response.body ?: throw IOException("Empty body for $url")
            val isPartial = response.code == HttpResponseCode.PARTIAL_CONTENT.code
            if (!isPartial && mediaCacheEntry.downloadedSize != 0L) {
                // The server sent the whole file: start the cache file over.
                mediaCacheEntry.downloadedSize = 0L
            }
            updateFinalSize(response.code, body.contentLength())
            emit(DownloadResource.size(mediaCacheEntry.finalSize))
            try {
                FileOutputStream(mediaCacheEntry.cacheFile, isPartial).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (isDownloadAllowed(mediaCacheEntry.downloadedSize)) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        mediaCacheEntry.addDownloadedSize(read.toLong())
                    }
                }
            } catch (e: IOException) {
                if (cancelled) throw e
                throw MediaCacheException("Writing ${mediaCacheEntry.cacheFile.name} failed", e)
            }
        }
        return true
    }

    private fun process(): Result? =
        options?.let { options ->
            FileInputStream(mediaCacheEntry.cacheFile).use { options.readResult(it, null) }
        }

    private fun emit(resource: DownloadResource<*>) {
        emitter?.takeUnless { it.isDisposed }?.onNext(resource)
    }

    private companion object {
        const val BUFFER_SIZE = 16 * 1024
    }
}
