// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.banner;

import io.bidmachine.AdRequest;

public final class BannerRequest extends AdRequest<BannerRequest, BannerListener, BannerSize> {
    private BannerSize size = BannerSize.Size_320x50;

    private BannerRequest() {
    }

    public BannerSize getSize() { return size; }

    @Override
    protected BannerRequest self() {
        return this;
    }

    public static final class Builder extends AdRequest.Builder<BannerRequest, Builder> {
        public Builder() {
            super(new BannerRequest());
        }

        @Override
        protected Builder builder() {
            return this;
        }

        public Builder setSize(BannerSize size) {
            request.size = size != null ? size : BannerSize.Size_320x50;
            return this;
        }
    }
}
