/*
 * Registers a listener with the activity's banner manager when it is constructed. Each shown
 * banner overwrites the previous record.
 */
package mobi.garlavel.ads.report

import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.BannerAdManagerBase
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Keeps the last banner shown by the activity's banner manager, for the ad report.
 */
@ActivityScope
class BannerAdReportWatcher @Inject constructor(bannerAdManager: BannerAdManagerBase) {

    /**
     * Null until the first banner is shown. Only the listener writes it.
     */
    var lastShownBannerInfo: AdIdentityInfo? = null
        private set

    private val listener = object : BannerAdListener {
        override fun onBannerShown(adAnalyticData: AdAnalyticData) {
            val bundle = adAnalyticData.adCreativeIdBundle
            // Uses the report string with the bid id first and falls back to the plain report
            // string when that is null. With no bundle, the creative id is null.
            lastShownBannerInfo = AdIdentityInfo(
                bundle?.let { it.toStringReportWithBidId() ?: it.toStringReport() },
                adAnalyticData.tierName
            )
        }
    }

    init {
        bannerAdManager.addBannerAdListener(listener)
    }
}
