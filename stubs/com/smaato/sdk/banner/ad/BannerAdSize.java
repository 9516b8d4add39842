// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers. Only the called members; it loads no ads and answers "no fill".
package com.smaato.sdk.banner.ad;

/** The banner sizes Smaato serves. */
public enum BannerAdSize {
    XX_LARGE_320x50,
    MEDIUM_RECTANGLE_300x250
}
