/*
 * Gives each error constant a fixed readable sentence and makes toString return that sentence
 * instead of the constant name, so logs and string concatenation show the message while name()
 * still gives the identifier.
 */
package com.miteza.error;

/** Why a banner (or another MiteZa ad view) did not load or show. */
public enum MiteZaErrorCode {
    NO_FILL("No ads found."),
    SERVER_ERROR("Unable to connect to the ad server."),
    INTERNAL_ERROR("Unable to serve ad due to invalid internal state."),
    CANCELLED("Ad request was cancelled."),
    NO_CONNECTION("No internet connection detected."),
    MISSING_AD_UNIT_ID("Unable to serve ad due to missing or invalid ad unit id."),
    ADAPTER_NOT_FOUND("Unable to find the adapter."),
    ADAPTER_CONFIGURATION_ERROR("The adapter was configured incorrectly."),
    NETWORK_TIMEOUT("Third-party network failed to respond in a timely manner."),
    NETWORK_NO_FILL("Third-party network failed to provide an ad."),
    NETWORK_INVALID_STATE("Third-party network failed due to invalid internal state."),
    NETWORK_EXPIRED("Third-party network ad expired before it was shown."),
    AD_SHOW_ERROR("The ad could not be shown."),
    RENDER_PROCESS_GONE_WITH_CRASH("The web view's render process crashed."),
    BACKOFF_ERROR("Ad requests are paused after repeated failures."),
    CACHE_LIMIT_REACHED("The ad cache is full."),
    UNSPECIFIED("Unspecified error.");

    /**
     * Set once per constant by the constructor; enum constants are shared by the whole process, so
     * it stays final.
     */
    private final String message;

    MiteZaErrorCode(String message) {
        this.message = message;
    }

    /**
     * For example, NO_FILL prints as "No ads found.", and MiteZaErrorInfo's default detailMessage
     * is that text; valueOf still expects the constant's name.
     */
    @Override
    public String toString() {
        return message;
    }
}
