/*
 * Gives final, empty bodies to the request, timeout, network-failure, clear, failure and click
 * callbacks of NativeAdEventsListener. Subclasses therefore only implement the remaining
 * callbacks, such as load and impression.
 */
package mobi.garlavel.ads.report

import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdEventsListener
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorInfo

abstract class NativeReportListener : NativeAdEventsListener {
    /**
     * Declared final so that a subclass trying to react to these events fails to compile rather
     * than silently adding behaviour here.
     */
    final override fun onNativeAdNetworkRequested(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
    }

    final override fun onNativeAdNetworkTimed(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
    }

    final override fun onNativeAdNetworkFailed(
        eventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        errorInfo: NativeErrorInfo
    ) {
    }

    final override fun onNativeAdCleared() {

    }

    final override fun onNativeAdFailed(errorInfo: NativeErrorInfo) {

    }

    final override fun onNativeAdClicked(
        eventNative: ICustomEventNative?,
        adType: NativeAdType,
        tierName: String
    ) {

    }
}
