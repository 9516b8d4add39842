// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

public class VideoAdUnit extends VideoBaseAdUnit {
    private final int width;
    private final int height;

    public VideoAdUnit(String configId, int width, int height) {
        super(configId);
        this.width = width;
        this.height = height;
    }

    @Override
    protected String placeholderSize() {
        return width + "x" + height;
    }
}
