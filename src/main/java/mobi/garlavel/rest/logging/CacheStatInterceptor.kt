/*
 * Reports to EventListenerEx, per call, whether the response was served without touching the
 * network; the response passes through unchanged.
 */
package mobi.garlavel.rest.logging

import okhttp3.Interceptor
import okhttp3.Response

class CacheStatInterceptor(private val eventListenerEx: EventListenerEx) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A missing networkResponse means OkHttp answered from its cache alone.
        val isCacheResponse = response.networkResponse == null
        eventListenerEx.responseCache(chain.call(), isCacheResponse)
        return response
    }
}
