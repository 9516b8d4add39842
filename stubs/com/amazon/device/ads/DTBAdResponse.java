// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.Map;

/** A bid: its creative id and its targeting keywords. */
public class DTBAdResponse {
    private final String crid;
    private final String moPubKeywords;
    private final Map<String, String> videoCustomParams;

    public DTBAdResponse(String crid, String moPubKeywords, Map<String, String> videoCustomParams) {
        this.crid = crid;
        this.moPubKeywords = moPubKeywords;
        this.videoCustomParams = videoCustomParams != null
                ? Collections.unmodifiableMap(videoCustomParams) : Collections.emptyMap();
    }

    public String getCrid() { return crid; }

    /** "key:value,key:value" keywords (display slots; empty for video). */
    public String getMoPubKeywords() { return moPubKeywords; }

    /** Custom parameters for a video ad request (video slots; empty for display). */
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() { return videoCustomParams; }
}
