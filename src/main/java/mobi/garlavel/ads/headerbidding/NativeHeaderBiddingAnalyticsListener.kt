/*
 * Native counterpart of the banner analytics listener. It reports loads, failures and timeouts to
 * the inner tracker and soft-asserts non-negative durations. The source is the adapter's
 * sourceName, or "native_bidding" when that is null. The optional cache ad unit is passed as
 * adUnit. Without a scope annotation, each injection may get its own instance.
 */
package mobi.garlavel.ads.headerbidding

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.listeners.NativeHeaderBiddingListener
import javax.inject.Inject
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker

class NativeHeaderBiddingAnalyticsListener @Inject constructor(
    private val innerEventsTracker: AdInnerEventsTracker
) : NativeHeaderBiddingListener {

    override fun onLoaded(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long,
        cacheAdUnit: String?
    ) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = %s, interval %s".format(
                tierName, tookMillis
            ),
            tookMillis >= 0
        )
        // An adapter with sourceName "x" is reported as "x". A null sourceName falls back to
        // "native_bidding", and a null cacheAdUnit is passed through unchanged.
        innerEventsTracker.trackAdRequestedOk(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            adUnit = cacheAdUnit
        )
    }

    override fun onFailed(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long,
        cacheAdUnit: String?
    ) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = %s, interval %s".format(
                tierName, tookMillis
            ),
            tookMillis >= 0
        )
        // Uses the same source fallback and ad unit as onLoaded, but records a failure.
        innerEventsTracker.trackAdRequestedFail(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            adUnit = cacheAdUnit
        )
    }

    override fun onTimedOut(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long,
        cacheAdUnit: String?
    ) {
        val tierName = adapter.tierName
        // This message differs slightly from the others ("Tier=" without a space), so text
        // searches should allow for both forms.
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier= %s, interval %s".format(
                tierName,
                tookMillis
            ),
            tookMillis >= 0
        )
        // Timeouts keep the same source and ad unit tagging as loads and failures.
        innerEventsTracker.trackAdRequestedTimedout(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            adUnit = cacheAdUnit
        )
    }
}
