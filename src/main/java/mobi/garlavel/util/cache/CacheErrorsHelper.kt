package mobi.garlavel.util.cache

import androidx.annotation.StringRes
import co.`milavia`.bricks.nets.http.HttpCallResult
import java.net.SocketTimeoutException
import mobi.garlavel.R

/**
 * The message to show for a media download that failed.
 */
object CacheErrorsHelper {

    /**
     * A string resource for the failure, or 0 when the failure has nothing to tell the user.
     */
    @JvmStatic
    @StringRes
    fun cacheErrorToErrorMessage(errorResult: HttpCallResult<*>): Int {
        val netError = errorResult.netError
        if (netError != null) {
            return if (netError.cause is SocketTimeoutException) {
                R.string.error_connection_timeout
            } else {
                R.string.error_connection_general
            }
        }
        return when {
            errorResult.code == HTTP_NOT_FOUND -> R.string.error_api_not_found
            errorResult.code == HTTP_TOO_MANY_REQUESTS -> R.string.error_api_too_many_requests
            errorResult.code >= HTTP_SERVER_ERROR -> R.string.error_api_server_down
            else -> 0
        }
    }

    private const val HTTP_NOT_FOUND = 404
    private const val HTTP_TOO_MANY_REQUESTS = 429
    private const val HTTP_SERVER_ERROR = 500
}
