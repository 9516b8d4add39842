// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
package com.google.mobileads.waterfall

/** A banner waterfall that ran out of time; its code is the AdError code callers compare with. */
object BannerTimeoutException : Exception("Banner waterfall timed out") {
    private fun readResolve(): Any = BannerTimeoutException

    const val code: Int = 3003
}
