// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

public class NativeDataAsset extends NativeAsset {
    public enum DATA_TYPE { SPONSORED, DESC, CTATEXT }

    private DATA_TYPE dataType;

    public DATA_TYPE getDataType() { return dataType; }
    public void setDataType(DATA_TYPE dataType) { this.dataType = dataType; }
}
