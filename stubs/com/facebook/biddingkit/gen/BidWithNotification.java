// Stand-in for Facebook BiddingKit (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.facebook.biddingkit.gen;

/** A bid (price in cents) whose outcome the caller reports once: win or loss. */
public class BidWithNotification {
    public enum Outcome { PENDING, WIN, LOSS }

    private final double price;
    private final String payload;
    private final String placementId;
    private final FacebookAdBidFormat format;
    private volatile Outcome outcome = Outcome.PENDING;

    public BidWithNotification(double price, String payload, String placementId, FacebookAdBidFormat format) {
        this.price = price;
        this.payload = payload;
        this.placementId = placementId;
        this.format = format;
    }

    public double getPrice() { return price; }
    public String getPayload() { return payload; }
    public String getPlacementId() { return placementId; }
    public FacebookAdBidFormat getFormat() { return format; }
    public Outcome getOutcome() { return outcome; }

    public void notifyWin() {
        if (outcome == Outcome.PENDING) {
            outcome = Outcome.WIN;
        }
    }

    public void notifyLoss() {
        if (outcome == Outcome.PENDING) {
            outcome = Outcome.LOSS;
        }
    }
}
