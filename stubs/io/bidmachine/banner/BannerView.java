// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.banner;

import android.content.Context;

import io.bidmachine.StandInAdView;
import io.bidmachine.utils.BMError;

public class BannerView extends StandInAdView<BannerView, BannerRequest> {
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerListener getListener() { return listener; }
    public void setListener(BannerListener listener) { this.listener = listener; }

    public void load(BannerRequest request) {
        loadRequest(request);
    }

    @Override
    protected BannerView self() { return this; }

    @Override
    protected void notifyLoaded() { if (listener != null) listener.onAdLoaded(this); }

    @Override
    protected void notifyLoadFailed(BMError error) { if (listener != null) listener.onAdLoadFailed(this, error); }

    @Override
    protected void notifyShown() { if (listener != null) listener.onAdShown(this); }

    @Override
    protected void notifyImpression() { if (listener != null) listener.onAdImpression(this); }

    @Override
    protected void notifyClicked() { if (listener != null) listener.onAdClicked(this); }

    @Override
    protected void notifyExpired() { if (listener != null) listener.onAdExpired(this); }
}
