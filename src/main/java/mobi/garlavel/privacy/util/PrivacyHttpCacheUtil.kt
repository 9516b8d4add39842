/*
 * Evicts the cached privacy-status response from the privacy HTTP cache so it cannot be served
 * again from there, and returns at once when no cache exists.
 */
package mobi.garlavel.privacy.util

import java.io.IOException
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import okhttp3.Cache

object PrivacyHttpCacheUtil {

    @Throws(IOException::class)
    fun resetPrivacyStatusCache() {
        val cache = GarlaVelPrivacyRequest.Privacy.getPrivacyHttpCache() ?: return
        val urlsIt = cache.urls()
        while (urlsIt.hasNext()) {
            val url = urlsIt.next()
            // Compares whole URL strings, so only an exact match with the status URL is removed;
            // removing through the cache's URL iterator evicts that entry.
            if (url == GarlaVelPrivacyRequest.Privacy.getPrivacyStatusUrl()) {
                urlsIt.remove()
            }
        }
    }
}
