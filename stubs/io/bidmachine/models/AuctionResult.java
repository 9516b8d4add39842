// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine.models;

/** What won an auction: price (CPM), creative and campaign ids, demand source. */
public class AuctionResult {
    private final String id;
    private final double price;
    private final String cid;
    private final String creativeId;
    private final String demandSource;

    public AuctionResult(String id, double price, String cid, String creativeId, String demandSource) {
        this.id = id;
        this.price = price;
        this.cid = cid;
        this.creativeId = creativeId;
        this.demandSource = demandSource;
    }

    public String getId() { return id; }
    public double getPrice() { return price; }
    public String getCid() { return cid; }
    public String getCreativeId() { return creativeId; }
    public String getDemandSource() { return demandSource; }
}
