/*
 * Zstd-compresses the body of any request whose full URL ends in "/events" and adds a
 * Content-Encoding header; all other requests pass through untouched. The wrapped body does no
 * work until OkHttp calls writeTo. At that point it copies the original body into a buffer and
 * compresses it at a level read once from the app features at construction. It then logs an
 * analytics event with the time taken, both sizes and the ratio, and writes the compressed bytes.
 */
package mobi.garlavel.rest.logging

import com.github.luben.zstd.Zstd

import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.BufferedSink

/**
 * Compress Request body events using [Zstd]
 */
class DWHCompressInterceptor(appFeaturesHelper: GarlaVelAppFeaturesHelper) : Interceptor {

    private val compressLevelFromFeature: Long = appFeaturesHelper.enableCompressRequest.compressLevel


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The check uses the whole URL string, so a query string after /events prevents a match.
        return if (request.url.toString().endsWith("/events")) {
            val requestBody = zstd(request.body)
            chain.proceed(
                request.newBuilder()
                    .header("Content-Encoding", "zstd")
                    .method(request.method, requestBody)
                    .build()
            )
        } else {
            chain.proceed(chain.request())
        }
    }

    @Suppress("UnstableApiUsage")
    private fun zstd(requestBody: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun writeTo(sink: BufferedSink) {
                val buffer: Buffer = Buffer().apply {
                    requestBody?.writeTo(this)
                }

                val originalByteArray = buffer.readByteArray()
                val startTimestamp = System.currentTimeMillis()

                val compressedByteArray = Zstd.compress(
                    originalByteArray,
                    (if (compressLevelFromFeature <= Zstd.maxCompressionLevel()) {
                        compressLevelFromFeature
                    } else {
                        DEFAULT_COMPRESS_LEVEL
                    }).toInt()
                )
                val event = Event(COMPRESS_EVENT_NAME) {
                    putLong(COMPRESS_TOTAL_TIME, System.currentTimeMillis() - startTimestamp)
                    putInt(COMPRESS_START_SIZE, originalByteArray.size)
                    putInt(COMPRESS_END_SIZE, compressedByteArray.size)
                    // Example: 1000 bytes compressed to 250 gives a ratio of 4.0.
                    putFloat(COMPRESS_RATIO, originalByteArray.size.toFloat() / compressedByteArray.size)
                }
                AnalyticsWrapper.log(event)
                sink.write(compressedByteArray)
            }

            /**
             * The length is reported as unknown because the compressed size exists only after
             * writeTo runs.
             */
            override fun contentLength(): Long = -1

            override fun contentType() = requestBody?.contentType()

        }
    }

    companion object {
        private const val DEFAULT_COMPRESS_LEVEL = 3L
        private const val COMPRESS_END_SIZE = "compress_end_size"
        private const val COMPRESS_START_SIZE = "compress_start_size"
        private const val COMPRESS_TOTAL_TIME = "compress_total_time"
        private const val COMPRESS_RATIO = "compress_ratio"
        private const val COMPRESS_EVENT_NAME = "compress_event_name"
    }
}
