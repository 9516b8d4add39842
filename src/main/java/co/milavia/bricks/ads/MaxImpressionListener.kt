/*
 * Handles the MAX revenue callback for banners by notifying the inner impression listener and then
 * the manager's shown event. The tier string is built the same way as in MaxBannerListener. A null
 * ad is reported and dropped. An ad with negative revenue goes only to WrongRevenueTracker, so
 * neither listener nor manager sees that impression.
 */
package co.`milavia`.bricks.ads

import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.ads.maxbanner.InnerMaxImpressionListener
import co.`milavia`.bricks.ads.maxbanner.MaxBannerManager
import co.`milavia`.bricks.ads.maxbanner.MaxCreativeId

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

class MaxImpressionListener(
    private val manager: BannerAdManagerBase,
    private val impressionListener: InnerMaxImpressionListener,
    private val wrongRevenueTracker: WrongRevenueTracker
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd?) {
        if (ad == null) {
            MaxBannerManager.reportMaxAdNull()
            return
        }
        val networkName =
            ad.networkName + " " + if (MaxBannerManager.isBiddingAdvertise(ad)) "MAX HB Banner" else "MAX Banner"
        // Only strictly negative revenue is rejected: 0.0 still counts as an impression, while
        // -0.01 goes to the tracker and returns.
        if (ad.revenue < 0) {
            wrongRevenueTracker.trackWrongRevenue(networkName)
            return
        }
        // The impression listener is called before the manager's shown event.
        impressionListener.onImpression("banner", networkName, ad.revenue)
        manager.onBannerShown(
            AdAnalyticData(
                video = MaxBannerManager.getAdView(ad),
                adType = "banner",
                tierName = networkName,
                adCreativeIdBundle = MaxCreativeId(ad.revenue, ad.creativeId)
            )
        )
    }
}
