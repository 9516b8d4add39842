/*
 * Extends MediaDownloadTask to resume a partly cached video with an HTTP Range request and to
 * limit downloading to a preload byte budget. run records whether the entry is still below the
 * budget before the transfer starts. isDownloadAllowed then lets the download continue only while
 * below the budget, if the preload was already complete, or if a full download is allowed.
 * updateFinalSize works out the total size from the response length and adds the cached bytes for
 * partial responses.
 */
package mobi.garlavel.operation.download

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.utils.HttpResponseCode
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.util.crashlytics.CrashesTrackers
import okhttp3.Request

class VideoDownloadTask<Result> : MediaDownloadTask<Result> {

    companion object {
        /**
         * Used when the config reports -1 for the preload size.
         */
        private val DEFAULT_PRELOAD_BYTES = InformationUnit.KB.toBytes(200)
    }

    private val preloadBytesSize: Long
    private var mPreloadIncomplete = true

    constructor(appCacheConfig: AppCacheConfig) : super() {
        preloadBytesSize = if (appCacheConfig.videoPreloadBytesSize != -1L) appCacheConfig.videoPreloadBytesSize else DEFAULT_PRELOAD_BYTES
    }

    @WorkerThread
    override fun createRequest(builder: Request.Builder): Request {
        if (mediaCacheEntry.isCachePartiallyDownloaded) {
            // Open-ended range starting at the first missing byte, so 500 cached bytes give
            // "bytes=500-".
            val header = "bytes=${mediaCacheEntry.downloadedSize}-"
            CrashesTrackers.log("Created header=$header cacheFile=${mediaCacheEntry.cacheFile.name} ")
            builder.addHeader("Range", header)
        }

        return super.createRequest(builder)
    }

    override fun updateFinalSize(code: Int, contentLength: Long) {
        if (mediaCacheEntry.finalSize == 0L) {
            // Example: 500 bytes cached and a 206 reply with contentLength 1500 give a finalSize
            // of 2000, while a full reply's length is already the whole file.
            val size = if (code == HttpResponseCode.PARTIAL_CONTENT.code) contentLength + mediaCacheEntry.downloadedSize else contentLength
            mediaCacheEntry.finalSize = size
        } else if (code == HttpResponseCode.PARTIAL_CONTENT.code) {
            // For later partial replies, the cached bytes plus the remaining length must equal the
            // known total, otherwise the assertion fails and reports the sizes.
            val dif = mediaCacheEntry.finalSize - (mediaCacheEntry.downloadedSize + contentLength)
            val message = "Incorrect dif=$dif file=${mediaCacheEntry.cacheFile.name} finalSize=${mediaCacheEntry.finalSize} downloadedSize=${mediaCacheEntry.downloadedSize}"
            Assert.assertTrue(message, dif == 0L)
        }
    }

    override fun run() {
        // Computed once before super.run, so the limit stays fixed for the whole transfer while
        // downloadedSize grows.
        mPreloadIncomplete = mediaCacheEntry.downloadedSize < preloadBytesSize
        super.run()
    }

    override fun isDownloadAllowed(downloadedSize: Long): Boolean {
        // Example: with a budget of 1000 and a run starting at 0 bytes, downloading stops being
        // allowed at 1000 unless a full download is allowed. A run starting at 1200 is checked
        // only by super.
        return super.isDownloadAllowed(downloadedSize) && (downloadedSize < preloadBytesSize || !mPreloadIncomplete || isFullDownloadAllowed)
    }
}
