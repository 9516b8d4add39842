package co.`milavia`.bricks.ads.double_native

import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdMiteZaRepository

/**
 * Makes the manager of a feed that shows two native ads in one item, from the repositories of
 * the primary and the secondary ad.
 */
interface DoubleNativeAdManagerFactory {

    fun createDoubleNativeAdManager(
        primaryRepository: NativeAdMiteZaRepository,
        secondaryRepository: NativeAdMiteZaRepository,
        adInitializer: Initializer,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsStreamManager
}
