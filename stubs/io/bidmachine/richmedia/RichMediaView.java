// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.richmedia;

import android.content.Context;

import io.bidmachine.StandInAdView;
import io.bidmachine.utils.BMError;

public class RichMediaView extends StandInAdView<RichMediaView, RichMediaRequest> {
    private RichMediaListener listener;

    public RichMediaView(Context context) {
        super(context);
    }

    public RichMediaListener getListener() { return listener; }
    public void setListener(RichMediaListener listener) { this.listener = listener; }

    public void load(RichMediaRequest request) {
        loadRequest(request);
    }

    /** The stand-in plays no video: nothing to mute. */
    public void mute() {
    }

    /** The stand-in plays no video: nothing to resume. */
    public void resume() {
    }

    @Override
    protected RichMediaView self() { return this; }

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
