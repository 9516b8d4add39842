/*
 * Adds an "Events-Info" header to each request, holding a small JSON object with the timestamp at
 * which the app was opened. It reads the timestamp on every call, so each request carries the
 * current value.
 */
package mobi.garlavel.http

import mobi.garlavel.app.AppOpenStateController
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Send information about time of the current session start, e.g. when the app is opened.
 */
class SessionStartInterceptor constructor(
    private val appOpenStateController: AppOpenStateController
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Locale.US keeps the %d output in ASCII digits whatever the device locale; a timestamp of
        // 1234 gives {"context":{"session":{"start":1234}}}.
        val eventInfo = String.format(
            Locale.US,
            SESSION_EVENT_HEADER_VALUE_FORMAT,
            appOpenStateController.appOpenTimestamp
        )
        // addHeader appends, so an existing "Events-Info" header on the request is kept alongside
        // this one.
        builder.addHeader(EVENT_HEADER_NAME, eventInfo)
        return chain.proceed(builder.build())
    }

    companion object {
        private const val EVENT_HEADER_NAME = "Events-Info"
        private const val SESSION_EVENT_HEADER_VALUE_FORMAT = "{\"context\":{\"session\":{\"start\":%d}}}"
    }

}
