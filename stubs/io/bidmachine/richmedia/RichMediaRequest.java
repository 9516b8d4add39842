// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.richmedia;

import io.bidmachine.AdRequest;

public final class RichMediaRequest extends AdRequest<RichMediaRequest, RichMediaListener, Void> {
    private RichMediaRequest() {
    }

    @Override
    protected RichMediaRequest self() {
        return this;
    }

    public static final class Builder extends AdRequest.Builder<RichMediaRequest, Builder> {
        public Builder() {
            super(new RichMediaRequest());
        }

        @Override
        protected Builder builder() {
            return this;
        }
    }
}
