package co.`milavia`.bricks.ads.admob_native

import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.CustomEventNative

/**
 * The AdMob native loader as the analytics and the ad models see it: AdMob ads are loaded by
 * [AdmobNativeRepository] itself, so this only carries the placement the ads are for.
 */
class AdmobCustomEventNative(adSourceType: NativeAdSourceType?) : CustomEventNative() {

    init {
        adSourceType?.let { mNativeAdSourceType = it }
        nativeAdType = NativeAdType.AdmobNative
    }

    override fun getTierName(): String = AdmobNativeRepository.ADMOB_TIER_NAME
}
