// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
package com.google.mobileads.fcbidding.data

/** The JSON "parameter" credential of the header-bidding adapter, read with Gson; bid is e.g. "USD 0.42". */
data class FCBiddingBannerData(
    val bid: String? = null,
)
