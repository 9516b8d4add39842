package com.miteza.native_ad;

/** The format of an ad an impression is reported for. */
public enum AdFormat {
    BANNER,
    NATIVE,
    INTERSTITIAL
}
