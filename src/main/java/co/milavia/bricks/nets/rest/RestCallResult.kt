package co.`milavia`.bricks.nets.rest

import co.`milavia`.bricks.nets.NetError

/**
 * The outcome of a REST call: the parsed body and status code of a successful answer, the parsed
 * error body of an error answer, or the network error when there was no answer.
 */
class RestCallResult<T, E>(
    val statusCode: Int,
    val result: T?,
    val error: E?,
    val netError: NetError?
) {

    /** A 2xx answer. */
    val isSuccessful: Boolean
        get() = netError == null && statusCode in 200..299

    companion object {

        @JvmStatic
        fun <T, E> success(statusCode: Int, result: T?) = RestCallResult<T, E>(statusCode, result, null, null)

        @JvmStatic
        fun <T, E> error(statusCode: Int, error: E?) = RestCallResult<T, E>(statusCode, null, error, null)

        @JvmStatic
        fun <T, E> netError(netError: NetError) = RestCallResult<T, E>(0, null, null, netError)
    }
}
