package com.common.models

/**
 * The highest bid prices (CPM, per thousand views) seen when a native ad was won: in the whole
 * auction and in the last user action's auction. Null when unknown.
 */
data class NativeRevenueData(
    val maxBidPrice: Double?,
    val maxBidPriceLastAction: Double?,
)
