package mobi.garlavel.rest.logging

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.HttpResponseCode

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class StreamingErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlString = request.url.toString()

        val response = chain.proceed(request)
        // The m3u8 match is a case-insensitive substring check anywhere in the full request URL,
        // including host and query; the ts match requires the URL path to end with ".ts".
        // The response still flows on to the caller after the assert.
        if (response.code in HttpResponseCode.clientErrorRange
            && (urlString.contains(M3U8, true) || request.url.encodedPath.endsWith(".$TS", true))
        ) {
            // report streaming loading fail
            Assert.fail("streamingUrl=$urlString, errorCode=${response.code}")
        }
        return response
    }

    companion object {
        private const val M3U8 = "m3u8"
        private const val TS = "ts"
    }
}
