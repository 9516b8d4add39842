/*
 * Answers every double native request with an ad-free stream manager, whatever repositories,
 * initializer and placement it is given.
 */
package co.`milavia`.bricks.ads.double_native

import co.`milavia`.bricks.ads.manager.FakeNativeAdsRecyclerManager
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdMiteZaRepository

/**
 * Used while double native is off: the feed gets a manager without ads.
 */
class FakeDoubleNativeAdManagerFactory : DoubleNativeAdManagerFactory {

    /**
     * A new FakeNativeAdsRecyclerManager per call; the repositories, initializer and source type
     * passed in are not touched.
     */
    override fun createDoubleNativeAdManager(
        primaryRepository: NativeAdMiteZaRepository,
        secondaryRepository: NativeAdMiteZaRepository,
        adInitializer: Initializer,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsStreamManager = FakeNativeAdsRecyclerManager()
}
