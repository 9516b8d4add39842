package mobi.garlavel.analytics.inner

import co.`milavia`.bricks.ads.AdapterStatus
import co.`milavia`.bricks.ads.AdmobAdapterStatusTracker
import javax.inject.Inject
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker

/**
 * Sends the mediation adapters' states, once the Google SDK has started, to the inner analytics.
 */
class AdmobAdapterStatusTrackerImpl @Inject constructor(
    private val adInnerEventsTracker: AdInnerEventsTracker
) : AdmobAdapterStatusTracker {

    override fun trackAdapterStatus(adapterStatus: AdapterStatus) {
        adInnerEventsTracker.trackAdmobAdapterStatuses(adapterStatus)
    }
}
