package co.`milavia`.bricks.ads.admob_native

import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeErrorInfo
import com.google.android.gms.ads.AdValue
import com.miteza.native_ad.CustomEventNative

/**
 * The analytics of the AdMob native ads: the request, its outcome and what the user does with the
 * shown ad. The tier name is the network the ad came from, when it is known.
 */
interface AdmobNativeAdAnalytic {

    fun onNativeAdRequested(customEventNative: CustomEventNative)

    fun onNativeAdLoaded(customEventNative: ICustomEventNative, adId: String?, tierName: String?)

    fun onNativeAdFailed(customEventNative: ICustomEventNative, nativeErrorInfo: NativeErrorInfo, tierName: String?)

    fun onNativeAdTimed(customEventNative: ICustomEventNative)

    fun onNativeAdViewed(customEventNative: ICustomEventNative, tierName: String?)

    fun onNativeAdTapped(tierName: String?)

    fun onNativeAdRevenue(adValue: AdValue, tierName: String?)
}
