package com.miteza.util;

/** Which banner implementation a waterfall entry or a header bidding win is shown with. */
public enum BannerAdType {
    Applovin,
    ApplovinV2,
    PrebidHB,
    SmaatoHB
}
