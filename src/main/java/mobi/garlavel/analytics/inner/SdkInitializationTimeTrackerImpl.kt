package mobi.garlavel.analytics.inner

import co.`milavia`.bricks.ads.SdkInitializationTimeTracker
import co.`milavia`.bricks.ads.SdkInitializationsTime
import javax.inject.Inject
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker

/**
 * Sends how long an ad SDK took to start to the inner analytics.
 */
class SdkInitializationTimeTrackerImpl @Inject constructor(
    private val adInnerEventsTracker: AdInnerEventsTracker
) : SdkInitializationTimeTracker {

    override fun trackInitializationTime(initializationsTime: SdkInitializationsTime) {
        adInnerEventsTracker.trackSdkInitializationTime(initializationsTime)
    }
}
