package co.`milavia`.bricks.ads

import com.common.interfaces.NativeAdSourceType

/**
 * The analytics of the AppLovin MAX native waterfall: each network's failure or timeout, by the
 * placement the ad was for. [provideTiername] names the tier of a network.
 */
interface IMaxNativeWaterfallAnalyticsV2 {

    fun provideTiername(networkName: String): String

    fun onAdNetworkRequestedFailed(
        tierName: String,
        tookMs: Long,
        errorMessage: String?,
        nativeAdSourceType: NativeAdSourceType
    )

    fun onAdNetworkRequestedTimedOut(tierName: String, tookMs: Long, nativeAdSourceType: NativeAdSourceType)
}
