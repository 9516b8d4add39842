package co.`milavia`.bricks.ads.headerbidding.keywords

/** The header bidding source a banner bid came from. */
enum class HeaderBiddingType {
    PREBID,
    SMAATO
}
