/*
 * Translates AppLovin MAX errors into the app's NativeErrorCode and NativeErrorInfo through
 * extension properties. An error of the MaxAdapterError subtype is mapped by its own adapter
 * table, and any other MaxError by a smaller table of SDK codes. Both tables send unlisted codes
 * to UNSPECIFIED. isTimedOut and latencyMillis give timeout and waterfall timing, and
 * nativeErrorInfo pairs the mapped code with the error message.
 */
package co.`milavia`.bricks.ads.miteza

import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.adapter.MaxAdapterError
import com.common.interfaces.NativeErrorCode
import com.common.interfaces.NativeErrorInfo

// Maps AppLovin adapter error codes to native error codes
val MaxAdapterError.adapterErrorCode: NativeErrorCode
    get() {
        // Several distinct adapter codes collapse onto one native code, so the mapping cannot be
        // reversed.
        return when (code) {
            // Missing assets, display failures and WebView errors are all reported as renderer
            // configuration errors.
            MaxAdapterError.ERROR_CODE_MISSING_REQUIRED_NATIVE_AD_ASSETS -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            MaxAdapterError.ERROR_CODE_REWARD_ERROR -> NativeErrorCode.UNSPECIFIED
            MaxAdapterError.ERROR_CODE_AD_DISPLAY_FAILED -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            // ERROR_CODE_NO_FILL (204) is the only positive code here, and it maps to NETWORK_NO_FILL
            // in both tables.
            MaxAdapterError.ERROR_CODE_NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
            MaxAdapterError.ERROR_CODE_AD_FREQUENCY_CAPPED -> NativeErrorCode.UNSPECIFIED
            MaxAdapterError.ERROR_CODE_AD_EXPIRED -> NativeErrorCode.NETWORK_EXPIRED
            MaxAdapterError.ERROR_CODE_WEBVIEW_ERROR -> NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR
            // Both signal-collection failures map to network-level codes, one to invalid request
            // and the other to timeout.
            MaxAdapterError.ERROR_CODE_SIGNAL_COLLECTION_NOT_SUPPORTED -> NativeErrorCode.NETWORK_INVALID_REQUEST
            MaxAdapterError.ERROR_CODE_SIGNAL_COLLECTION_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
            MaxAdapterError.ERROR_CODE_INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
            MaxAdapterError.ERROR_CODE_SERVER_ERROR -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
            MaxAdapterError.ERROR_CODE_NO_CONNECTION -> NativeErrorCode.CONNECTION_ERROR
            MaxAdapterError.ERROR_CODE_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
            // A not-ready ad is reported as a backoff error rather than as a failure of the
            // network.
            MaxAdapterError.ERROR_CODE_AD_NOT_READY -> NativeErrorCode.NATIVE_BACKOFF_ERROR
            MaxAdapterError.ERROR_CODE_NOT_INITIALIZED -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            MaxAdapterError.ERROR_CODE_BAD_REQUEST -> NativeErrorCode.NETWORK_INVALID_REQUEST
            MaxAdapterError.ERROR_CODE_INVALID_CONFIGURATION -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
            MaxAdapterError.ERROR_CODE_INVALID_LOAD_STATE -> NativeErrorCode.NETWORK_NO_FILL
            MaxAdapterError.ERROR_CODE_UNSPECIFIED -> NativeErrorCode.UNSPECIFIED
            else -> NativeErrorCode.UNSPECIFIED
        }
    }

val MaxError.nativeErrorCode: NativeErrorCode
    get() {
        // The subtype is checked first because adapter codes must go through the adapter table; a
        // smart cast lets adapterErrorCode be read directly.
        if (this is MaxAdapterError) {
            return adapterErrorCode
        }
        // Maps AppLovin SDK error codes to native error codes
        return when (code) {
            MaxErrorCode.AD_LOAD_FAILED -> NativeErrorCode.NETWORK_NO_FILL
            MaxErrorCode.NO_NETWORK -> NativeErrorCode.CONNECTION_ERROR
            MaxErrorCode.UNSPECIFIED -> NativeErrorCode.UNSPECIFIED
            MaxErrorCode.NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
            MaxErrorCode.NETWORK_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
            MaxErrorCode.NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
            else -> NativeErrorCode.UNSPECIFIED
        }
    }

/**
 * ERROR_CODE_TIMEOUT (-5206) and NETWORK_TIMEOUT (-1001) each map to NETWORK_TIMEOUT in the
 * tables above.
 */
val MaxError.isTimedOut: Boolean
    get() = if (this is MaxAdapterError) {
        // Only this one adapter code counts, so ERROR_CODE_SIGNAL_COLLECTION_TIMEOUT gives false
        // even though nativeErrorCode maps it to NETWORK_TIMEOUT.
        code == MaxAdapterError.ERROR_CODE_TIMEOUT
    } else {
        code == MaxErrorCode.NETWORK_TIMEOUT
    }

/**
 * Returns -1 when the error carries no waterfall.
 */
val MaxError.latencyMillis: Long
    get() = waterfall?.latencyMillis ?: -1L

/**
 * A new NativeErrorInfo is built on each access, and the code is mapped again each time.
 */
val MaxError.nativeErrorInfo: NativeErrorInfo
    get() = NativeErrorInfo(nativeErrorCode, message)
