/*
 * Joins what changes per call (the two repositories, the initializer and the placement) with what
 * the factory holds (the two controllers and the config), so every manager it makes shares the
 * same controllers and config.
 */
package co.`milavia`.bricks.ads.double_native

import co.`milavia`.bricks.ads.headerbidding.controllers.INativeInHouseHeaderBiddingLoaderController
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdMiteZaRepository

/**
 * Makes a [DoubleNativeAdManager] whose two repositories take their waterfalls from the primary
 * and the secondary header-bidding controller.
 */
class RealDoubleNativeAdManagerFactory(
    private val primaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
    private val secondaryHeaderBiddingController: INativeInHouseHeaderBiddingLoaderController,
    private val doubleNativeManagerConfig: DoubleNativeManagerConfig
) : DoubleNativeAdManagerFactory {

    /**
     * Argument order matters: both repositories come before the initializer, then both
     * controllers; swapping a pair would tie each repository to the other controller's waterfall.
     */
    override fun createDoubleNativeAdManager(
        primaryRepository: NativeAdMiteZaRepository,
        secondaryRepository: NativeAdMiteZaRepository,
        adInitializer: Initializer,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsStreamManager = DoubleNativeAdManager(
        primaryRepository,
        secondaryRepository,
        adInitializer,
        primaryHeaderBiddingController,
        secondaryHeaderBiddingController,
        nativeAdSourceType,
        doubleNativeManagerConfig
    )
}
