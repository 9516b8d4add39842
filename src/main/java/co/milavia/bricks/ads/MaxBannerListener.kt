/*
 * Translates AppLovin MAX ad view callbacks into BannerAdManagerBase calls. Load and click build
 * the same AdAnalyticData: the fixed type "banner", a tier made of the network name plus a suffix
 * that tells bidding from non-bidding ads, and a MaxCreativeId pairing revenue with creative id.
 * When MAX passes a null ad, MaxBannerManager.reportMaxAdNull is called and the manager hears
 * nothing. The manager's shown event comes from MaxImpressionListener, not from onAdDisplayed
 * here.
 */
package co.`milavia`.bricks.ads

import co.`milavia`.bricks.ads.maxbanner.MaxBannerManager
import co.`milavia`.bricks.ads.maxbanner.MaxCreativeId

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

@Suppress("EmptyFunctionBlock")
class MaxBannerListener(private val manager: BannerAdManagerBase) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        if (ad == null) {
            MaxBannerManager.reportMaxAdNull()
        } else {
            // The whole if-expression is the right operand of +, so for a network named "Foo" a
            // bidding ad gives "Foo MAX HB Banner" and any other gives "Foo MAX Banner".
            val networkName =
                ad.networkName + " " + if (MaxBannerManager.isBiddingAdvertise(ad)) "MAX HB Banner" else "MAX Banner"
            manager.onBannerLoaded(
                AdAnalyticData(
                    video = MaxBannerManager.getAdView(ad),
                    adType = "banner",
                    tierName = networkName,
                    adCreativeIdBundle = MaxCreativeId(ad.revenue, ad.creativeId)
                )
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {}
    override fun onAdHidden(ad: MaxAd?) {
        if (ad == null) {
            MaxBannerManager.reportMaxAdNull()
        } else {
            // Hiding maps to the manager's cleared event and carries only the ad view.
            manager.onBannerCleared(AdAnalyticData(video = MaxBannerManager.getAdView(ad)))
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
        if (ad == null) {
            MaxBannerManager.reportMaxAdNull()
        } else {
            val networkName =
                ad.networkName + " " + if (MaxBannerManager.isBiddingAdvertise(ad)) "MAX HB Banner" else "MAX Banner"
            manager.onBannerClicked(
                AdAnalyticData(
                    video = MaxBannerManager.getAdView(ad),
                    adType = "banner",
                    tierName = networkName,
                    adCreativeIdBundle = MaxCreativeId(ad.revenue, ad.creativeId)
                )
            )
        }
    }

    /**
     * A load failure has no MaxAd, so no view, type or tier is sent; error and message are both
     * null if MAX passes a null error.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        manager.onBannerNetworkFailed(AdAnalyticData(error = error, eventDescription = error?.message))
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // A display failure maps to the general banner failure, not to the network failure used
        // for load errors.
        manager.onBannerFailed(AdAnalyticData(error = error, eventDescription = error?.message))
    }

    override fun onAdExpanded(ad: MaxAd?) {}
    override fun onAdCollapsed(ad: MaxAd?) {}
}
