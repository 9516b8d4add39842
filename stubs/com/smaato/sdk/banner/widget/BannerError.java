// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    AD_UNLOADED,
    CACHE_LIMIT_REACHED
}
