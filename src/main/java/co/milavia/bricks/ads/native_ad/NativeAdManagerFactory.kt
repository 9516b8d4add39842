package co.`milavia`.bricks.ads.native_ad

import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.rx.Initializer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAdMiteZaRepository

/**
 * Makes the manager of a feed's in-house native ads, loaded through [repository].
 */
interface NativeAdManagerFactory {

    fun createNativeInHouseAdManager(
        repository: NativeAdMiteZaRepository,
        adInitializer: Initializer,
        nativeAdSourceType: NativeAdSourceType
    ): NativeAdsStreamManager
}
