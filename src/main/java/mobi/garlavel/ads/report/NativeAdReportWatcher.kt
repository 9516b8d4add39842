/*
 * Records which native ad was last loaded and which was last impressed, storing each in the shared
 * NativeAdReportInfoHolder as a creative-id string plus tier name. Each event overwrites the
 * previous value.
 */
package mobi.garlavel.ads.report

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdType
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class NativeAdReportWatcher @Inject constructor(private val reportInfoHolder: NativeAdReportInfoHolder) : NativeReportListener() {

    override fun onNativeAdImpressed(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        // A null bundle gives a null creative id, but the tier name is still recorded.
        val creativeIdStr = adCreativeIdBundle?.bundleToString()
        reportInfoHolder.lastShownNativeInfo = AdIdentityInfo(creativeIdStr, tierName)
    }

    override fun onNativeAdLoaded(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
        val creativeIdStr = eventNative.getAdCreativeIdBundle()?.bundleToString()
        reportInfoHolder.lastLoadedNativeInfo = AdIdentityInfo(creativeIdStr, tierName)
    }

    /**
     * Prefers the report string that includes the bid id and falls back to the plain report when
     * that returns null.
     */
    private fun AdCreativeIdBundle.bundleToString(): String? {
        return toStringReportWithBidId() ?: toStringReport()
    }

}
