/*
 * Maps an adapter class name to a NativeAdType by testing its simple name against a fixed series
 * of substrings, case-insensitively, in order; the first match wins.
 */
package co.`milavia`.bricks.ads.in_house_native.waterfall

import com.common.interfaces.NativeAdType
import javax.inject.Inject

/** The network a native adapter class loads from, as analytics name it; null when it is not known. */
class NativeAdTypeMapper @Inject constructor() {

    fun map(adapterName: String): NativeAdType? {
        // Only the text after the last dot is tested, so a package segment such as "facebook"
        // never decides the type.
        val simpleName = adapterName.substringAfterLast('.')
        return when {
            simpleName.contains("Facebook", ignoreCase = true) -> NativeAdType.Facebook
            // Must stay above the plain Applovin test: "ApplovinNativeMediationAd" also contains
            // "Applovin" and would otherwise map to Applovin.
            simpleName.contains("ApplovinNativeMediation", ignoreCase = true) -> NativeAdType.ApplovinMediation
            simpleName.contains("Applovin", ignoreCase = true) -> NativeAdType.Applovin
            simpleName.contains("Appodeal", ignoreCase = true) -> NativeAdType.Appodeal
            simpleName.contains("Inneractive", ignoreCase = true) -> NativeAdType.InneractiveMREC
            simpleName.contains("Admob", ignoreCase = true) -> NativeAdType.AdmobNative
            simpleName.contains("Google", ignoreCase = true) -> NativeAdType.Google
            else -> null
        }
    }
}
