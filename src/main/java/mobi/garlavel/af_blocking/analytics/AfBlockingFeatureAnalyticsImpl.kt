/*
 * Reports the blocking screen's launch as an onboarding view named af_blocking.
 */
package mobi.garlavel.af_blocking.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

class AfBlockingFeatureAnalyticsImpl @Inject constructor(
    private val tracker: InnerEventsTracker
) : AfBlockingFeatureAnalytics {

    override fun featureIsLaunched() {
        tracker.trackOnboardingViewed("af_blocking")
    }
}
