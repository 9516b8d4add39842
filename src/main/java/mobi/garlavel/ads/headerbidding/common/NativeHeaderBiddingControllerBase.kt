package mobi.garlavel.ads.headerbidding.common

import android.os.SystemClock
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3

/**
 * What every native header-bidding controller shares: the bidders, the switch and the timeout
 * come from the features listener, which follows the settings while the controller is attached;
 * each bidder's answer, failure or timeout goes to analytics with the time it took.
 */
abstract class NativeHeaderBiddingControllerBase<T>(
    private val featuresListener: NativeHeaderBiddingFeaturesListenerV3,
    private val analyticsListener: NativeHeaderBiddingAnalyticsListener
) {

    protected val isEnabled: Boolean
        get() = featuresListener.isEnabled

    protected val adapters: List<NativeHeaderBiddingAdapter>
        get() = featuresListener.adapters

    protected val timeoutMillis: Long
        get() = featuresListener.timeoutMillis

    open fun attach() {
        featuresListener.attach()
    }

    open fun detach() {
        featuresListener.detach()
    }

    protected fun trackAdapterLoaded(adapter: HeaderBiddingAdapter, startMillis: Long, cacheAdUnit: String?) {
        analyticsListener.onLoaded(adapter, tookMillis(startMillis), cacheAdUnit)
    }

    protected fun trackAdapterFailed(adapter: HeaderBiddingAdapter, startMillis: Long, cacheAdUnit: String?) {
        analyticsListener.onFailed(adapter, tookMillis(startMillis), cacheAdUnit)
    }

    protected fun trackAdapterTimeout(adapter: HeaderBiddingAdapter, startMillis: Long, cacheAdUnit: String?) {
        analyticsListener.onTimedOut(adapter, tookMillis(startMillis), cacheAdUnit)
    }

    private fun tookMillis(startMillis: Long): Long = SystemClock.uptimeMillis() - startMillis
}
