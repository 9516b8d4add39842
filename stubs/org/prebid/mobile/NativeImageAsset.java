// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

public class NativeImageAsset extends NativeAsset {
    public enum IMAGE_TYPE { ICON, MAIN }

    private final int minWidth;
    private final int minHeight;
    private IMAGE_TYPE imageType;

    public NativeImageAsset(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public int getWMin() { return minWidth; }
    public int getHMin() { return minHeight; }
    public IMAGE_TYPE getImageType() { return imageType; }
    public void setImageType(IMAGE_TYPE imageType) { this.imageType = imageType; }
}
