/*
 * Reports the waterfall outcomes of native MAX ad requests. Each failure or timeout callback
 * writes a debug log line and forwards the tier name, elapsed time and source type name to the
 * injected events tracker, and tier names are built from the network name.
 */
package mobi.garlavel.main.ad

import co.`milavia`.bricks.ads.IMaxNativeWaterfallAnalyticsV2
import com.common.interfaces.NativeAdSourceType
import javax.inject.Inject
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import timber.log.Timber

class MaxNativeWaterfallAnalytics @Inject constructor(
    private val adEventsTracker: AdInnerEventsTracker,
) : IMaxNativeWaterfallAnalyticsV2 {

    private fun log(msg: String) {
        Timber.tag("MaxWaterfallNativeAdsAnalytics").d(msg)
    }

    override fun onAdNetworkRequestedFailed(
        tierName: String,
        tookMs: Long,
        errorMessage: String?,
        nativeAdSourceType: NativeAdSourceType
    ) {
        log("Max Native onAdNetworkRequestedFailed $tierName $errorMessage")

        // The error message may be null and is passed on unchanged.
        adEventsTracker.trackAdRequestedFail(
            adType = nativeAdSourceType.sourceName,
            tierName = tierName,
            tookMs = tookMs,
            errorMessage = errorMessage
        )
    }

    override fun onAdNetworkRequestedTimedOut(
        tierName: String,
        tookMs: Long,
        nativeAdSourceType: NativeAdSourceType
    ) {
        log("Max Native onAdNetworkRequestedTimedOut $tierName")

        adEventsTracker.trackAdRequestedTimedout(
            adType = nativeAdSourceType.sourceName,
            tierName = tierName,
            tookMs = tookMs
        )
    }

    /**
     * Appends a fixed suffix, so a network named Alpha gets the tier name "Alpha Native MAX".
     */
    override fun provideTiername(networkName: String) = "$networkName Native MAX"
}
