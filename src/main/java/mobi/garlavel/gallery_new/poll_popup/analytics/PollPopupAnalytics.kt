/*
 * Reports poll popup views to the inner events tracker, sending true on success and false on
 * failure. There is one instance per PollPopupFeatureScope.
 */
package mobi.garlavel.gallery_new.poll_popup.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.poll_popup.di.PollPopupFeatureScope

@PollPopupFeatureScope
class PollPopupAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackPollViewedSuccess() {
        innerEventsTracker.trackPollViewed(true)
    }

    fun trackPollViewedFailure() {
        innerEventsTracker.trackPollViewed(false)
    }
}
