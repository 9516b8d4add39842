package co.`milavia`.bricks.ads.headerbidding.adapters

/**
 * One bidder of a header bidding round, named in analytics by [tierName] ([originalName] without
 * the mediation suffix).
 */
interface HeaderBiddingAdapter {

    val originalName: String

    val tierName: String

    /** The placement the bids are for, where the adapter serves one. */
    val sourceName: String?
        get() = null

    val tag: String
}
