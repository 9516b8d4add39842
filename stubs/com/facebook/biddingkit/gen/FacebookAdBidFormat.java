// Stand-in for Facebook BiddingKit (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    BANNER_320_50,
    BANNER_HEIGHT_250,
    NATIVE
}
