package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType

/** The kind of ad a bid is for; [adType] decides which bids storage keeps it. */
enum class BidType(val adType: AdType) {
    NATIVE(AdType.NATIVE),
    NATIVE_VAST(AdType.NATIVE),
    NATIVE_MREC(AdType.NATIVE),
    BANNER(AdType.BANNER)
}
