package co.`milavia`.bricks.nets.http

import co.`milavia`.bricks.nets.NetError

/**
 * The outcome of a plain HTTP call: the status [code] (0 when there was no answer), the handled
 * body of a successful answer, the text of an error answer, or the network error.
 */
class HttpCallResult<T>(
    val code: Int,
    val result: T?,
    val errorResponse: String?,
    val netError: NetError?
) {

    val isSuccessful: Boolean
        get() = netError == null && code in 200..299

    override fun toString(): String = "HttpCallResult(code=$code, netError=$netError, errorResponse=$errorResponse)"
}
