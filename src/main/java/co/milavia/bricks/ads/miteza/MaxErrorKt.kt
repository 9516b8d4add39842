package co.`milavia`.bricks.ads.miteza

import com.applovin.mediation.MaxError
import com.applovin.mediation.adapter.MaxAdapterError
import com.common.interfaces.NativeErrorCode
import com.common.interfaces.NativeErrorInfo

// Maps AppLovin adapter error codes to native error codes
val MaxAdapterError.adapterErrorCode: NativeErrorCode
    get() {
        // Codes not listed fall to UNSPECIFIED, and several listed codes map there explicitly as
        // well.
        return when (code) {
            -5400 -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            -5302 -> NativeErrorCode.UNSPECIFIED
            -4205 -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            // 204 is the only positive code here, and it maps to NETWORK_NO_FILL in both tables.
            204 -> NativeErrorCode.NETWORK_NO_FILL
            -5214 -> NativeErrorCode.UNSPECIFIED
            -5213 -> NativeErrorCode.NETWORK_EXPIRED
            -5212 -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            -5211 -> NativeErrorCode.NETWORK_INVALID_REQUEST
            -5210 -> NativeErrorCode.NETWORK_TIMEOUT
            -5209 -> NativeErrorCode.NETWORK_INVALID_STATE
            -5208 -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
            -5207 -> NativeErrorCode.CONNECTION_ERROR
            -5206 -> NativeErrorCode.NETWORK_TIMEOUT
            -5205 -> NativeErrorCode.NATIVE_BACKOFF_ERROR
            -5204 -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            -5203 -> NativeErrorCode.NETWORK_INVALID_REQUEST
            -5202 -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            -5201 -> NativeErrorCode.NETWORK_NO_FILL
            -5200 -> NativeErrorCode.UNSPECIFIED
            else -> NativeErrorCode.UNSPECIFIED
        }
    }

val MaxError.nativeErrorCode: NativeErrorCode
    get() {
        // Adapter errors use only the adapter table. The SDK codes below never apply to them.
        if (this is MaxAdapterError) {
            return adapterErrorCode
        }
        // Maps AppLovin SDK error codes to native error codes
        return when (code) {
            -5001 -> NativeErrorCode.NETWORK_NO_FILL
            -1009 -> NativeErrorCode.CONNECTION_ERROR
            -1 -> NativeErrorCode.UNSPECIFIED
            204 -> NativeErrorCode.NETWORK_NO_FILL
            -1001 -> NativeErrorCode.NETWORK_TIMEOUT
            -1000 -> NativeErrorCode.CONNECTION_ERROR
            else -> NativeErrorCode.UNSPECIFIED
        }
    }

/**
 * -5206 and -1001 each map to NETWORK_TIMEOUT in the tables above.
 */
val MaxError.isTimedOut: Boolean
    get() = if (this is MaxAdapterError) {
        code == -5206
    } else {
        code == -1001
    }

/**
 * -1 when no waterfall is attached, which keeps missing latency distinct from zero.
 */
val MaxError.latencyMillis: Long
    get() = waterfall?.latencyMillis ?: -1L

val MaxError.nativeErrorInfo: NativeErrorInfo
    get() = NativeErrorInfo(nativeErrorCode, message)
