// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers. Only the called members; it loads no ads and answers "no fill".
package com.smaato.sdk.ub;

import java.util.Collections;
import java.util.Map;

/** A Smaato unified-bidding bid: its price (CPM) and the metadata a banner request passes on. */
public final class UBBid {
    public final String adSpaceId;
    public final double bidPrice;
    public final Map<String, Object> metadata;

    public UBBid(String adSpaceId, double bidPrice, Map<String, Object> metadata) {
        this.adSpaceId = adSpaceId;
        this.bidPrice = bidPrice;
        this.metadata = metadata == null ? Collections.<String, Object>emptyMap() : metadata;
    }
}
