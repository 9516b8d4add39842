/*
 * Forwards MAX banner waterfall callbacks to the tracker. The caller supplies the durations as
 * tookMs, so the class keeps no state. Request failures and timeouts are sent with the tier and
 * duration. Impressions send revenue along with the experiments enabled at that moment.
 */
package mobi.garlavel.main.ad

import co.`milavia`.bricks.ads.IMaxBannerWaterfallAnalyticsV2
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import timber.log.Timber
import javax.inject.Inject

class MaxBannerV2WaterfallAnalytics @Inject constructor(
    private val adInnerAnalytics: AdInnerEventsTracker,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
) : IMaxBannerWaterfallAnalyticsV2 {

    /**
     * errorMessage only reaches the debug log and is not passed to trackAdRequestedFail.
     */
    override fun onAdNetworkRequestedFailed(tierName: String, tookMs: Long, errorMessage: String?) {
        logDebug("Max Banner onAdNetworkRequestedFailed $tierName $errorMessage")
        adInnerAnalytics.trackAdRequestedFail(
            "banner",
            tierName,
            tookMs
        )
    }

    override fun onAdNetworkRequestedTimedOut(tierName: String, tookMs: Long) {
        logDebug("Max Banner onAdNetworkRequestedTimedOut $tierName")
        adInnerAnalytics.trackAdRequestedTimedout(
            "banner",
            tierName,
            tookMs
        )
    }

    override fun onImpression(tierName: String, revenue: Double, dynamicCpmFloor: Double?) {
        logDebug("Max Banner onImpression $tierName $revenue")
        // The experiment list is read on each impression, so it reflects whatever is enabled when
        // the callback runs.
        adInnerAnalytics.trackAdRevenue(
            "banner",
            tierName,
            revenue,
            experiments = experimentsAnalytics.getAllEnabledExperiments()
        )
    }

    /**
     * Appends a fixed suffix; for example, "NetA" becomes "NetA Banner MAX".
     */
    override fun provideTiername(networkName: String): String =
        "$networkName Banner MAX"

    private fun logDebug(msg: String) {
        Timber.tag("MaxWaterfallBannerAdsAnalytics").d(msg)
    }
}
