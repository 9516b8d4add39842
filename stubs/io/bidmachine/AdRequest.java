// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.UUID;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * An auction request. request() answers on the main looper: a placeholder auction result (price
 * 0.01, demand source "standin") and onRequestSuccess, or onRequestFailed(Request) when BidMachine
 * is not initialised. A result is good for 29 minutes, then isExpired() is true.
 */
public abstract class AdRequest<SelfType extends AdRequest<SelfType, ListenerType, ParamsType>, ListenerType, ParamsType> {
    public static final long EXPIRATION_MILLIS = 29 * 60 * 1000L;

    public interface AdRequestListener<AdRequestType> {
        void onRequestSuccess(AdRequestType request, AuctionResult result);

        void onRequestFailed(AdRequestType request, BMError error);

        void onRequestExpired(AdRequestType request);
    }

    private AdRequestListener<SelfType> listener;
    private TargetingParams targetingParams;
    private String placementId;
    private AuctionResult auctionResult;
    private long resultTime;

    protected abstract SelfType self();

    void setListener(AdRequestListener<SelfType> listener) { this.listener = listener; }
    void setTargetingParams(TargetingParams targetingParams) { this.targetingParams = targetingParams; }
    void setPlacementId(String placementId) { this.placementId = placementId; }

    public TargetingParams getTargetingParams() { return targetingParams; }
    public String getPlacementId() { return placementId; }
    public AuctionResult getAuctionResult() { return auctionResult; }

    public boolean isRequested() {
        return auctionResult != null;
    }

    public boolean isExpired() {
        return auctionResult != null && SystemClock.elapsedRealtime() - resultTime > EXPIRATION_MILLIS;
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BidMachine.isInitialized()) {
                if (listener != null) {
                    listener.onRequestFailed(self(), BMError.Request);
                }
                return;
            }
            auctionResult = new AuctionResult(UUID.randomUUID().toString(), 0.01, "standin-campaign",
                    "standin-creative", "standin");
            resultTime = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onRequestSuccess(self(), auctionResult);
            }
        });
    }

    /** Common builder of requests. */
    public abstract static class Builder<SelfType extends AdRequest<SelfType, ?, ?>, BuilderType extends Builder<SelfType, BuilderType>> {
        protected final SelfType request;

        protected Builder(SelfType request) {
            this.request = request;
        }

        protected abstract BuilderType builder();

        public BuilderType setListener(AdRequestListener<SelfType> listener) {
            request.setListener(listener);
            return builder();
        }

        public BuilderType setTargetingParams(TargetingParams targetingParams) {
            request.setTargetingParams(targetingParams);
            return builder();
        }

        public BuilderType setPlacementId(String placementId) {
            request.setPlacementId(placementId);
            return builder();
        }

        public SelfType build() {
            return request;
        }
    }
}
