package co.`milavia`.bricks.ads.native_ad

import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdMiteZaRepository
import dagger.Lazy
import javax.inject.Inject

/**
 * Makes the in-house native ads manager of a feed: one repository whose waterfall comes from the
 * in-house header-bidding controller, which is only built when a manager is made.
 */
class DefaultNativeAdManagerFactory @Inject constructor(
    private val inHouseHeaderBiddingController: Lazy<INativeInHouseHeaderBiddingLoaderController>
) : NativeAdManagerFactory {

    override fun createNativeInHouseAdManager(
        repository: NativeAdMiteZaRepository,
        adInitializer: Initializer,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsStreamManager = InHouseNativeAdManager(
        repository,
        adInitializer,
        inHouseHeaderBiddingController.get(),
        nativeAdSourceType
    )
}
