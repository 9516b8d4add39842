package com.miteza.impression

/**
 * The prices of the bid behind an impression: the highest bid of the auction and of the last
 * auction before it, per thousand impressions; null when unknown.
 */
data class MiteZaRevenueData(
    val maxBidPrice: Float?,
    val maxBidPriceLastAction: Float?
)
