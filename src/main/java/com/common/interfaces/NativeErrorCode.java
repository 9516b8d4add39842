/*
 * Gives each failure reason a fixed human-readable message, set through the constructor and
 * returned by toString, so printing or concatenating a code shows the message rather than the
 * constant's identifier.
 */
package com.common.interfaces;

/** Why a native ad did not load or show. */
public enum NativeErrorCode {
    EMPTY_AD_RESPONSE("Server returned empty response."),
    SERVER_ERROR_RESPONSE_CODE("Server returned erroneous response code."),
    CONNECTION_ERROR("Network is unavailable."),
    UNSPECIFIED("Unspecified error occurred."),
    NETWORK_INVALID_REQUEST("Third-party network received invalid request."),
    NETWORK_TIMEOUT("Third-party network failed to respond in a timely manner."),
    NETWORK_NO_FILL("Third-party network failed to provide an ad."),
    NETWORK_INVALID_STATE("Third-party network failed due to invalid internal state."),
    NETWORK_EXPIRED("Third-party network ad expired before it was shown."),
    NATIVE_RENDERER_CONFIGURATION_ERROR("A required renderer was not registered for the ad."),
    NATIVE_ADAPTER_CONFIGURATION_ERROR("The native adapter was configured incorrectly."),
    NATIVE_ADAPTER_NOT_FOUND("Unable to find the native adapter."),
    NATIVE_BACKOFF_ERROR("Ad requests are paused after repeated failures."),
    CACHE_LIMIT_REACHED("The native ad cache is full.");

    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    /**
     * With toString overridden, name() is the way to get the identifier, which is why
     * NativeErrorInfo.toString uses it: NETWORK_NO_FILL shows as its identifier there but as its
     * message in string concatenation.
     */
    @Override
    public String toString() {
        return message;
    }
}
