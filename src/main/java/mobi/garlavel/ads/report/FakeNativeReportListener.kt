/*
 * Overrides both callbacks of NativeReportListener with empty bodies, so impressions and loads
 * leave no report info.
 */
package mobi.garlavel.ads.report

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdType

/**
 * Used where native ads are not reported: it keeps nothing.
 */
class FakeNativeReportListener : NativeReportListener() {

    /**
     * The tier and the creative id bundle are ignored.
     */
    override fun onNativeAdImpressed(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
    }

    override fun onNativeAdLoaded(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
    }
}
