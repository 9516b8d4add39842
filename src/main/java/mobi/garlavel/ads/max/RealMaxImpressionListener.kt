/*
 * Forwards each MAX ad impression to the ad inner events tracker as a revenue event, together with
 * the currently enabled experiments.
 */
package mobi.garlavel.ads.max

import co.`milavia`.bricks.ads.maxbanner.InnerMaxImpressionListener
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics

class RealMaxImpressionListener(
        private val adInnerEventsTracker: AdInnerEventsTracker,
        private val experimentsAnalytics: GarlaVelExperimentsAnalytics
) : InnerMaxImpressionListener {

    override fun onImpression(adType: String, tierName: String, revenue: Double) {
        // The experiment list is read again on every impression, so each revenue event carries the
        // experiments enabled when it was tracked.
        adInnerEventsTracker.trackAdRevenue(
                type = adType,
                tier = tierName,
                revenue = revenue,
                experiments = experimentsAnalytics.getAllEnabledExperiments()
        )
    }
}
