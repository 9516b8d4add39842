/*
 * Declares analytics callbacks for native waterfall networks that failed or timed out, each with a
 * tier name, duration and NativeAdSourceType, plus a mapping from network name to tier name.
 */
package co.`milavia`.bricks.ads.miteza.banner

import com.common.interfaces.NativeAdSourceType

interface IMaxNativeWaterfallAnalyticsV2 {
    fun onAdNetworkRequestedFailed(
        tierName: String,
        tookMs: Long,
        errorMessage: String?,
        nativeAdSourceType: NativeAdSourceType,
    )

    fun onAdNetworkRequestedTimedOut(
        tierName: String,
        tookMs: Long,
        nativeAdSourceType: NativeAdSourceType,
    )

    fun provideTiername(networkName: String): String
}
