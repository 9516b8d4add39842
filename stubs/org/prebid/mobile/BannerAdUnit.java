// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

public class BannerAdUnit extends BannerBaseAdUnit {
    private final int width;
    private final int height;

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override
    protected String placeholderSize() {
        return width + "x" + height;
    }
}
