// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

public class NativeTitleAsset extends NativeAsset {
    private int length;

    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
}
