// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile.api.data;

import org.prebid.mobile.rendering.models.PlacementType;

public enum VideoPlacementType {
    IN_BANNER,
    IN_ARTICLE,
    IN_FEED,
    INTERSTITIAL;

    public static PlacementType mapToPlacementType(VideoPlacementType type) {
        if (type == null) {
            return PlacementType.UNDEFINED;
        }
        switch (type) {
            case IN_BANNER: return PlacementType.IN_BANNER;
            case IN_ARTICLE: return PlacementType.IN_ARTICLE;
            case IN_FEED: return PlacementType.IN_FEED;
            case INTERSTITIAL: return PlacementType.INTERSTITIAL;
            default: return PlacementType.UNDEFINED;
        }
    }
}
