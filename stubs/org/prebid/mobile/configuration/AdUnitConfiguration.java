// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile.configuration;

import org.prebid.mobile.rendering.models.PlacementType;

public class AdUnitConfiguration {
    private PlacementType placementType = PlacementType.UNDEFINED;
    private boolean isOriginalAdUnit;

    public PlacementType getPlacementType() { return placementType; }
    public void setPlacementType(PlacementType placementType) { this.placementType = placementType; }

    public boolean isOriginalAdUnit() { return isOriginalAdUnit; }
    public void setIsOriginalAdUnit(boolean isOriginalAdUnit) { this.isOriginalAdUnit = isOriginalAdUnit; }
}
