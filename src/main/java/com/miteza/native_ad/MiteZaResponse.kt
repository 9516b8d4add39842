package com.miteza.native_ad

/**
 * The answer of a MiteZa network request.
 */
class MiteZaResponse private constructor() {

    /**
     * Told when a request of type [T] fails; the way the result arrives is the listener's own.
     */
    interface Listener<T> {
        fun onErrorResponse(networkError: MiteZaNetworkError)
    }
}
