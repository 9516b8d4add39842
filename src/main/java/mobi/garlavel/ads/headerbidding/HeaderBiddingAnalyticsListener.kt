/*
 * Sends the outcome of each banner header-bidding request to the inner analytics tracker. Each
 * event is tagged with the source "banner_bidding", the adapter's tier name and the elapsed
 * milliseconds. Every callback first soft-asserts that the duration is not negative, then records
 * its event. Singleton scope shares one instance wherever it is injected.
 */
package mobi.garlavel.ads.headerbidding

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker

@Singleton
class HeaderBiddingAnalyticsListener @Inject constructor(
    private val innerEventsTracker: AdInnerEventsTracker
) : HeaderBiddingListener {

    override fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        // The message is built before the check runs, so tier "t1" with -3 yields "Interval can't
        // be negative. Tier = t1, interval -3".
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = %s, interval %s".format(
                tierName, tookMillis
            ),
            tookMillis >= 0
        )
        // Timeouts are recorded separately from failures, under the same source tag.
        innerEventsTracker.trackAdRequestedTimedout(
            "banner_bidding",
            tierName,
            tookMillis
        )
    }

    override fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = %s, interval %s".format(
                tierName, tookMillis
            ),
            tookMillis >= 0
        )
        // This is the failure counterpart of onTimedOut and carries the same tier and duration.
        innerEventsTracker.trackAdRequestedFail(
            "banner_bidding",
            tierName,
            tookMillis
        )
    }

    override fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = %s, interval %s".format(
                tierName, tookMillis
            ),
            tookMillis >= 0
        )
        // Successful loads record how long the bid took for this tier.
        innerEventsTracker.trackAdRequestedOk(
            "banner_bidding",
            tierName,
            tookMillis
        )
    }
}
