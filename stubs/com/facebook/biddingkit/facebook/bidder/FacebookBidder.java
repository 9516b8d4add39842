// Stand-in for Facebook BiddingKit (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/**
 * A Facebook bidder. retrieveBidWithNotificationCompleted answers on the main looper: a placeholder
 * bid of one cent for the placement, or a failure when BiddingKit was not initialised or the ids
 * are missing.
 */
public final class FacebookBidder {
    /** Price of the placeholder bid, in cents. */
    public static final double PLACEHOLDER_PRICE_CENTS = 1.0;

    private final Builder builder;

    private FacebookBidder(Builder builder) {
        this.builder = builder;
    }

    public void retrieveBidWithNotificationCompleted(BidResponseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BiddingKit.isInitialized()) {
                callback.handleBidResponseFailure("BiddingKit is not initialized");
            } else if (isEmpty(builder.appId) || isEmpty(builder.placementId)) {
                callback.handleBidResponseFailure("App id or placement id is empty");
            } else {
                callback.handleBidResponse(new BidWithNotification(
                        PLACEHOLDER_PRICE_CENTS, "", builder.placementId, builder.format));
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static final class Builder {
        private final String appId;
        private final String placementId;
        private final FacebookAdBidFormat format;
        private final String bidderToken;
        private boolean testMode;

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.appId = appId;
            this.placementId = placementId;
            this.format = format;
            this.bidderToken = bidderToken;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public FacebookBidder buildWithNotifier() {
            return new FacebookBidder(this);
        }
    }
}
