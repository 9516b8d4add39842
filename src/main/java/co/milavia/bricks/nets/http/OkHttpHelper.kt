/*
 * Wraps OkHttpClient.Builder so callers set the cache, dispatcher, pool, interceptors, event
 * listener, retry, timeouts and connection specs through chained calls, each returning the same
 * Builder. build adds the optional purge interceptor after every interceptor already added, then
 * builds the client. getCacheHttpDir gives a folder under the app's cache folder that can be
 * passed to setCache.
 */
package co.`milavia`.bricks.nets.http

import co.`milavia`.bricks.extras.utils.CacheDirProvider
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object OkHttpHelper {

    /** The folder [name] for an HTTP cache, inside the app's cache folder. */
    @JvmStatic
    fun getCacheHttpDir(name: String): File = File(CacheDirProvider.getInternalCacheDir(), name)

    /** Sets up an OkHttpClient step by step. */
    class Builder {
        private val builder = OkHttpClient.Builder()
        // Read only in build, so setting it has no effect until the client is built.
        private var usePurgeInterceptor = false

        // Each call replaces the builder's cache; maxSizeBytes is the size limit OkHttp's Cache
        // keeps that folder under.
        fun setCache(directory: File, maxSizeBytes: Long) = apply { builder.cache(Cache(directory, maxSizeBytes)) }

        fun setDispatcher(dispatcher: Dispatcher) = apply { builder.dispatcher(dispatcher) }

        fun setConnectionPool(connectionPool: ConnectionPool) = apply { builder.connectionPool(connectionPool) }

        fun addInterceptor(interceptor: Interceptor) = apply { builder.addInterceptor(interceptor) }

        fun addNetworkInterceptor(interceptor: Interceptor) = apply { builder.addNetworkInterceptor(interceptor) }

        fun setEventListener(eventListener: EventListener) = apply { builder.eventListener(eventListener) }

        fun setRetryOnConnectionFailure(retry: Boolean) = apply { builder.retryOnConnectionFailure(retry) }

        // The Int timeouts are widened to Long for OkHttp, where 0 means no timeout.
        fun setConnectionTimeout(timeout: Int, unit: TimeUnit) = apply { builder.connectTimeout(timeout.toLong(), unit) }

        fun setReadTimeout(timeout: Int, unit: TimeUnit) = apply { builder.readTimeout(timeout.toLong(), unit) }

        fun setWriteTimeout(timeout: Int, unit: TimeUnit) = apply { builder.writeTimeout(timeout.toLong(), unit) }

        fun connectionSpecs(specs: List<ConnectionSpec>) = apply { builder.connectionSpecs(specs) }

        /** With it, a request asking "Cache-Control: no-cache" drops the cached answer and fetches anew. */
        fun setUsePurgeInterceptor(use: Boolean) = apply { usePurgeInterceptor = use }

        fun build(): OkHttpClient {
            if (usePurgeInterceptor) {
                // Added as an application interceptor after any added through addInterceptor, so
                // it sees the request as those left it. A request whose Cache-Control has no-cache
                // goes on with its cache control replaced by FORCE_NETWORK; any other request
                // passes unchanged.
                builder.addInterceptor { chain ->
                    val request = chain.request()
                    if (request.cacheControl.noCache) {
                        chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
                    } else {
                        chain.proceed(request)
                    }
                }
            }
            return builder.build()
        }
    }
}
