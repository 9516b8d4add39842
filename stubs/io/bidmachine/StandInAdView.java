// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * Shared behaviour of the stand-in's ad views. load() answers on the main looper: with a live
 * auction result it shows the placeholder and reports loaded; the first attach after that reports
 * shown then impression; a tap reports clicked. Requests not yet made are made first.
 */
public abstract class StandInAdView<ViewType, RequestType extends AdRequest<RequestType, ?, ?>> extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AuctionResult auctionResult;
    private boolean loaded;
    private boolean shownReported;
    private boolean destroyed;

    protected StandInAdView(Context context) {
        super(context);
    }

    protected abstract ViewType self();

    protected abstract void notifyLoaded();

    protected abstract void notifyLoadFailed(BMError error);

    protected abstract void notifyShown();

    protected abstract void notifyImpression();

    protected abstract void notifyClicked();

    protected abstract void notifyExpired();

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public boolean isLoaded() {
        return loaded;
    }

    protected void loadRequest(RequestType request) {
        MAIN.post(() -> {
            if (destroyed) {
                notifyLoadFailed(BMError.Destroyed);
            } else if (request == null) {
                notifyLoadFailed(BMError.Request);
            } else if (request.isExpired()) {
                notifyExpired();
            } else if (request.getAuctionResult() == null) {
                if (!BidMachine.isInitialized()) {
                    notifyLoadFailed(BMError.Request);
                } else {
                    request.setListener(new AdRequest.AdRequestListener<RequestType>() {
                        @Override
                        public void onRequestSuccess(RequestType r, AuctionResult result) {
                            show(result);
                        }

                        @Override
                        public void onRequestFailed(RequestType r, BMError error) {
                            notifyLoadFailed(error);
                        }

                        @Override
                        public void onRequestExpired(RequestType r) {
                            notifyExpired();
                        }
                    });
                    request.request(getContext());
                }
            } else {
                show(request.getAuctionResult());
            }
        });
    }

    private void show(AuctionResult result) {
        if (destroyed) {
            return;
        }
        auctionResult = result;
        loaded = true;
        removeAllViews();
        // The real SDK draws the winning creative in the ad view, but this stub only fills the
        // view with a fixed "Ad" text on a coloured background, and tapping it only reports a
        // click.
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFF00897B);
        placeholder.setOnClickListener(v -> notifyClicked());
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyLoaded();
        if (isAttachedToWindow()) {
            reportShown();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            MAIN.post(this::reportShown);
        }
    }

    private void reportShown() {
        if (shownReported || destroyed || !loaded) {
            return;
        }
        shownReported = true;
        notifyShown();
        notifyImpression();
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }
}
