package com.miteza.native_ad

/**
 * The prices behind a native ad from the header bidding, in the local extras of its request: the
 * price of the bid the ad came with (null without one), the highest bid of the auction, and the
 * highest bid of the auction before it.
 */
data class AdRevenueBidData(
    val bidPrice: Double?,
    val maxBidPrice: Double?,
    val maxBidPriceLastAction: Double?
)
