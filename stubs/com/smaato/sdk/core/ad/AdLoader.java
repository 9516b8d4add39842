// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.ad;

public interface AdLoader {
    enum Error {
        BAD_REQUEST,
        CONFIGURATION_ERROR,
        NO_MANDATORY_CACHE,
        NO_AD,
        CREATIVE_RESOURCE_EXPIRED,
        TTL_EXPIRED,
        API,
        INVALID_RESPONSE,
        PRESENTER_BUILDER_GENERIC
    }
}
