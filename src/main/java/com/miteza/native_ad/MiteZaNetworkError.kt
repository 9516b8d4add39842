package com.miteza.native_ad

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError

/**
 * A failed MiteZa network request: the message and, when the server answered, its status code.
 */
class MiteZaNetworkError(
    message: String?,
    cause: Throwable? = null,
    val statusCode: Int? = null
) : Exception(message, cause) {

    companion object {

        @JvmStatic
        fun volleyErrorToMiteZaNetworkError(volleyError: VolleyError?): MiteZaNetworkError {
            val response: NetworkResponse? = volleyError?.networkResponse
            return MiteZaNetworkError(volleyError?.message, volleyError, response?.statusCode)
        }
    }
}
