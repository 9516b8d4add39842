package co.`milavia`.bricks.ads.in_house_native.waterfall

import javax.inject.Inject

/**
 * The native adapter class that loads a waterfall entry, from the custom event the server names: a
 * name whose simple class name is one of this app's native adapters is mapped to that adapter (the
 * server may name it under another package); any other name is taken as it is.
 */
class NativeAdapterNameMapper @Inject constructor() {

    fun map(customEvent: String): String {
        val simpleName = customEvent.trim().substringAfterLast('.')
        return NATIVE_ADAPTERS.firstOrNull { it.substringAfterLast('.') == simpleName } ?: customEvent.trim()
    }

    private companion object {
        val NATIVE_ADAPTERS = listOf(
            "co.milavia.bricks.ads.admob_native.AdmobCustomEventNative",
            "co.milavia.bricks.ads.miteza.nativead.AppodealNativeRichMediaInHouseBidding",
            "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeAd",
            "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeMediationAd",
            "co.milavia.bricks.ads.miteza.nativeads.GoogleNativeAd",
            "co.milavia.bricks.ads.miteza.nativeads.InneractiveNativeMRECAd",
            "com.miteza.native_ad.MiteZaCommonMRECBiddingAd",
            "com.miteza.nativeads.FacebookNativeBiddingAdMiteZa",
        )
    }
}
