/*
 * Static hub that forwards banner and native waterfall events to whichever analytics objects have
 * been assigned; while a field is null, its calls do nothing. Network names are turned into tier
 * names by the same analytics object before forwarding.
 */
package co.`milavia`.bricks.ads.miteza.banner

import co.`milavia`.bricks.ads.IMaxBannerWaterfallAnalyticsV2
import co.`milavia`.bricks.ads.IMaxNativeWaterfallAnalyticsV2
import com.common.interfaces.NativeAdSourceType

object MaxWaterfallAnalyticsV2 {

    var bannerAnalytics: IMaxBannerWaterfallAnalyticsV2? = null
    var nativeAnalytics: IMaxNativeWaterfallAnalyticsV2? = null

    /**
     * With no analytics set, the tier name falls back to an empty string.
     */
    private fun provideBannerTiername(networkName: String) = bannerAnalytics?.provideTiername(networkName) ?: ""
    private fun provideNativeTiername(networkName: String) = nativeAnalytics?.provideTiername(networkName) ?: ""

    fun onBannerAdNetworkRequestedFailed(networkName: String, tookMs: Long, errorMessage: String?) {
        bannerAnalytics?.onAdNetworkRequestedFailed(provideBannerTiername(networkName), tookMs, errorMessage)
    }

    fun onBannerAdNetworkRequestedTimedOut(networkName: String, tookMs: Long) {
        bannerAnalytics?.onAdNetworkRequestedTimedOut(provideBannerTiername(networkName), tookMs)
    }

    /**
     * The impression already carries a tier name, so no conversion is done.
     */
    fun onBannerImpression(tierName: String, revenue: Double, dynamicFloor: Double?) {
        bannerAnalytics?.onImpression(tierName, revenue, dynamicFloor)
    }

    fun onNativeAdNetworkRequestedFailed(networkName: String, tookMs: Long, errorMessage: String?, adSourceType: NativeAdSourceType) {
        nativeAnalytics?.onAdNetworkRequestedFailed(provideNativeTiername(networkName), tookMs, errorMessage, adSourceType)
    }

    fun onNativeAdNetworkRequestedTimedOut(networkName: String, tookMs: Long, adSourceType: NativeAdSourceType) {
        nativeAnalytics?.onAdNetworkRequestedTimedOut(provideNativeTiername(networkName), tookMs, adSourceType)
    }

}
