/*
 * Passes each request on and, when the response status falls in the server error range, records
 * the request's full URL with the inner events tracker before returning the response unchanged.
 */
package mobi.garlavel.rest.logging

import co.`milavia`.bricks.utils.HttpResponseCode

import mobi.garlavel.analytics.inner.InnerEventsTracker

import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorLogInterceptor(private val innerEventsTracker: InnerEventsTracker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code in HttpResponseCode.serverErrorRange) {
            innerEventsTracker.trackServerError(request.url.toString())
        }
        return response
    }
}
