/*
 * Adds a User-Agent header to every outgoing OkHttp request, reading its value from the injected
 * provider on each call.
 */
package mobi.garlavel.http.useragent

import java.io.IOException
import javax.inject.Inject
import mobi.garlavel.helpers.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentHeaderInterceptor @Inject constructor(
    private val userAgentProvider: UserAgentProvider
) : Interceptor {

    companion object

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent the request already carries instead of adding a second
        // one.
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .header("User-Agent", userAgentProvider.userAgent)
                .build()
        )
    }
}
