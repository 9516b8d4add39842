// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A native ad unit; its placeholder bid also carries the NativeAdUnitCacheId keyword. */
public class NativeAdUnit extends AdUnit {
    public enum CONTEXT_TYPE { CONTENT_CENTRIC, SOCIAL_CENTRIC, PRODUCT }

    public enum CONTEXTSUBTYPE { GENERAL, GENERAL_SOCIAL }

    public enum PLACEMENTTYPE { CONTENT_FEED, CONTENT_ATOMIC_UNIT, OUTSIDE_CORE_CONTENT, RECOMMENDATION_WIDGET }

    private final List<NativeAsset> assets = new ArrayList<>();
    private final List<NativeEventTracker> eventTrackers = new ArrayList<>();
    private CONTEXT_TYPE contextType;
    private CONTEXTSUBTYPE contextSubType;
    private PLACEMENTTYPE placementType;

    public NativeAdUnit(String configId) {
        super(configId);
    }

    public void setContextType(CONTEXT_TYPE type) { this.contextType = type; }
    public CONTEXT_TYPE getContextType() { return contextType; }
    public void setContextSubType(CONTEXTSUBTYPE type) { this.contextSubType = type; }
    public CONTEXTSUBTYPE getContextSubType() { return contextSubType; }
    public void setPlacementType(PLACEMENTTYPE type) { this.placementType = type; }
    public PLACEMENTTYPE getPlacementType() { return placementType; }

    /** Null assets are skipped. */
    public void addAsset(NativeAsset asset) {
        if (asset != null) {
            assets.add(asset);
        }
    }

    public List<NativeAsset> getAssets() { return Collections.unmodifiableList(assets); }

    public void addEventTracker(NativeEventTracker tracker) {
        if (tracker != null) {
            eventTrackers.add(tracker);
        }
    }

    public List<NativeEventTracker> getEventTrackers() { return Collections.unmodifiableList(eventTrackers); }

    @Override
    protected String placeholderSize() {
        return "1x1";
    }

    @Override
    protected void addPlaceholderKeywords(Map<String, String> keywords, String cacheId) {
        keywords.put("NativeAdUnitCacheId", cacheId);
    }
}
