/*
 * Maps the AppsFlyer `RequestError` integer codes to sealed singleton objects, each keeping its
 * original code. Because they are objects, callers can compare them by identity or match them
 * exhaustively with `when`.
 */
package mobi.garlavel.analytics.flyer.data

import com.appsflyer.attribution.RequestError

sealed class AppsFlyerRequestError(val code: Int) {

    object EventTimeout : AppsFlyerRequestError(RequestError.EVENT_TIMEOUT)
    object StopTracking : AppsFlyerRequestError(RequestError.STOP_TRACKING)
    object NetworkFailure : AppsFlyerRequestError(RequestError.NETWORK_FAILURE)
    object NoDevKey : AppsFlyerRequestError(RequestError.NO_DEV_KEY)
    object ResponseCodeFailure : AppsFlyerRequestError(RequestError.RESPONSE_CODE_FAILURE)

    companion object {
        /**
         * Returns the object whose code matches, for example `RequestError.NO_DEV_KEY` gives
         * `NoDevKey`. Any other code gives null, so callers must handle null.
         */
        fun createByCode(code: Int): AppsFlyerRequestError? {
            return when (code) {
                RequestError.EVENT_TIMEOUT -> EventTimeout
                RequestError.STOP_TRACKING -> StopTracking
                RequestError.NETWORK_FAILURE -> NetworkFailure
                RequestError.NO_DEV_KEY -> NoDevKey
                RequestError.RESPONSE_CODE_FAILURE -> ResponseCodeFailure
                else -> null
            }
        }
    }
}
