package co.`milavia`.bricks.nets.client

import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.nets.http.HttpCallResult
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Plain HTTP downloads and pings, outside the REST API: each call runs on the network pool and
 * hands its body to the call's [HttpCallOptions].
 */
class BricksHttpClient private constructor() {

    @Volatile
    private var client: OkHttpClient = OkHttpClient()

    /** Sets the OkHttpClient the calls go through (the app's content client). */
    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    fun <T> execute(request: Request, options: HttpCallOptions<T>): FutureHttpResult<T> {
        val finalRequest = if (options.useCache) request else request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()
        val call = client.newCall(finalRequest)
        val future = BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR.submit<HttpCallResult<T>> {
            try {
                call.execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful) {
                        val result = body?.byteStream()?.use { options.readResult(it, body.contentType()?.toString()) }
                        HttpCallResult(response.code, result, null, null)
                    } else {
                        HttpCallResult<T>(response.code, null, body?.string(), null)
                    }
                }
            } catch (e: IOException) {
                HttpCallResult<T>(0, null, null, e as? NetError ?: NetError(e))
            }
        }
        return FutureHttpResult(call, future)
    }

    /**
     * Copies [stream] into a new file of the app's cache folder, named with [prefix] and [suffix]
     * (defaults when null); when the copy fails the partial file is deleted and the error is thrown.
     */
    fun saveToTempFile(stream: InputStream, prefix: String?, suffix: String?): File? =
        File.createTempFile(prefix ?: "bricks", suffix ?: ".tmp", CacheDirProvider.getInternalCacheDir()).also { file ->
            try {
                file.outputStream().use { stream.copyTo(it) }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }

    companion object {

        @JvmStatic
        val instance: BricksHttpClient by lazy { BricksHttpClient() }

        @JvmStatic
        fun <T> get(url: String, options: HttpCallOptions<T>): FutureHttpResult<T> =
            instance.execute(Request.Builder().url(url).get().build(), options)

        /** An empty-bodied POST to [url]. */
        @JvmStatic
        fun <T> post(url: String, options: HttpCallOptions<T>): FutureHttpResult<T> =
            instance.execute(Request.Builder().url(url).post(ByteArray(0).toRequestBody(null)).build(), options)
    }
}
