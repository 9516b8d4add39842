/*
 * Turns banner listener callbacks straight into tracker events, with no timing and no per-view
 * state. A load sends both a request-ok and an attempt-success event. Both kinds of failure are
 * sent as attempt failures. Every click is reported, and the fraud-sensor gating on a shown banner
 * matches the in-house listener.
 */
package mobi.garlavel.main.ad

import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.FraudSensorInfo
import co.`milavia`.bricks.ads.manager.IFraudSensorManager
import com.common.interfaces.AdCreativeIdBundle
import dagger.Lazy
import mobi.garlavel.ads.criterions.FraudSensorCriterion
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker

class MaxBannerAdAnalytics(
    private val adInnerEventsTracker: AdInnerEventsTracker,
    private val fraudSensorCriterion: FraudSensorCriterion,
    private val fraudSensorManager: Lazy<IFraudSensorManager>,
) : BannerAdListener {

    /**
     * No durations are passed, because this class records no start times. The ids come from
     * adCreativeId, not toStringReport.
     */
    override fun onBannerLoaded(adAnalyticData: AdAnalyticData) {

        adInnerEventsTracker.trackAdRequestedOk(
            "banner",
            adAnalyticData.tierName,
            adId = adAnalyticData.adCreativeIdBundle?.adCreativeId,
            bidId = adAnalyticData.adCreativeIdBundle?.adBidId
        )

        adInnerEventsTracker.trackAdAttemptSuccess(
            "banner",
            adAnalyticData.tierName,
            adId = adAnalyticData.adCreativeIdBundle?.adCreativeId,
            bidId = adAnalyticData.adCreativeIdBundle?.adBidId
        )
    }

    /**
     * The message is the string form of adAnalyticData.error, while onBannerNetworkFailed sends
     * errorMessage instead.
     */
    override fun onBannerFailed(adAnalyticData: AdAnalyticData) {
        adInnerEventsTracker.trackAdAttemptFailure(
            "banner",
            errorMessage = adAnalyticData.error.toString()
        )
    }

    /**
     * There is no de-duplication, so repeated clicks on the same banner each produce a tap event.
     */
    override fun onBannerClicked(adAnalyticData: AdAnalyticData) {
        adInnerEventsTracker.trackAdTapped(
            "banner",
            adAnalyticData.tierName,
            adId = adAnalyticData.adCreativeIdBundle?.adCreativeId,
            bidId = adAnalyticData.adCreativeIdBundle?.adBidId
        )
    }

    override fun onBannerShown(adAnalyticData: AdAnalyticData) {
        val fraudSensorImpressionTracked = trackFraudSensorImpression(adAnalyticData.adCreativeIdBundle)
        // Unlike the other events here, adId uses toStringReport rather than adCreativeId.
        adInnerEventsTracker.trackAdViewed(
            "banner",
            adAnalyticData.tierName,
            fraudSensorTracked = fraudSensorImpressionTracked,
            adId = adAnalyticData.adCreativeIdBundle?.toStringReport()
        )
    }

    /**
     * A network failure is reported through the same attempt-failure event as onBannerFailed, with
     * no tier or duration.
     */
    override fun onBannerNetworkFailed(adAnalyticData: AdAnalyticData) {
        adInnerEventsTracker.trackAdAttemptFailure(
            "banner",
            errorMessage = adAnalyticData.errorMessage
        )
    }

    /**
     * This returns null unless the bundle is a FraudSensorInfo with its required parameters and
     * the feature is enabled. The Lazy manager is fetched only once all of these pass.
     */
    private fun trackFraudSensorImpression(creativeIdBundle: AdCreativeIdBundle?): Boolean? {
        if (creativeIdBundle !is FraudSensorInfo) return null

        if (!creativeIdBundle.hasRequiredParams()) return null

        if (!fraudSensorCriterion.isFraudSensorEnabled()) return null

        fraudSensorManager.get().trackImpression(
            "com.example.app",
            creativeIdBundle,
            AdType.BANNER
        )

        return true
    }
}
