package co.`milavia`.bricks.ads.headerbidding.controllers

import com.miteza.native_ad.waterfall.NativeWaterfallLoader

/**
 * A native header-bidding controller seen as the source of the in-house waterfall, for the time
 * it is attached.
 */
interface INativeInHouseHeaderBiddingLoaderController {

    val nativeWaterfallLoader: NativeWaterfallLoader

    fun attach()

    fun detach()
}
