package co.`milavia`.bricks.ads.in_house_native

import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import com.common.interfaces.NativeAdEventsListener

/**
 * Hears the native ads of one placement for its in-house header-bidding controller: once the ads are
 * cleared, a waterfall (and its bids) still being loaded for them is no longer wanted and is cancelled.
 */
class InHouseBidResponseManagerEventListener(
    private val controller: INativeInHouseHeaderBiddingLoaderController
) : NativeAdEventsListener {

    override fun onNativeAdCleared() {
        controller.nativeWaterfallLoader.cancelLoading()
    }
}
