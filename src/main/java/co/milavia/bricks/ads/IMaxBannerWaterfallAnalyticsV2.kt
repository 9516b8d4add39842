package co.`milavia`.bricks.ads

/**
 * The analytics of the AppLovin MAX banner waterfall: each network's failure or timeout and the
 * paid impression. [provideTiername] names the tier of a network.
 */
interface IMaxBannerWaterfallAnalyticsV2 {

    fun provideTiername(networkName: String): String

    fun onAdNetworkRequestedFailed(tierName: String, tookMs: Long, errorMessage: String?)

    fun onAdNetworkRequestedTimedOut(tierName: String, tookMs: Long)

    fun onImpression(tierName: String, revenue: Double, dynamicCpmFloor: Double?)
}
