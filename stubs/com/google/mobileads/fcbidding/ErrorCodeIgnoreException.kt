// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
package com.google.mobileads.fcbidding

/**
 * AdMob load-error codes of the header-bidding (FC bidding) custom adapter that the project treats as
 * ignorable rather than as real failures. The stand-in SDK never produces them.
 */
enum class ErrorCodeIgnoreException(val code: Int) {
    NO_BID(3001),
    BID_LOST(3002),
}
