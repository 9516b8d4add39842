package com.common.interfaces

import com.common.models.NativeRevenueData

/**
 * Hears the life of native ads for analytics and reports: requests, each network's outcome, the
 * loaded ad's impressions, clicks and revenue, and the cache being cleared. Every event is ignored unless overridden.
 */
interface NativeAdEventsListener {
    fun onNativeAdRequested(placement: String?) {}

    fun onNativeAdNetworkRequested(customEventNative: ICustomEventNative, adType: NativeAdType, tierName: String) {}

    fun onNativeAdNetworkTimed(customEventNative: ICustomEventNative, adType: NativeAdType, tierName: String) {}

    fun onNativeAdNetworkFailed(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        errorInfo: NativeErrorInfo
    ) {}

    fun onNativeAdLoaded(customEventNative: ICustomEventNative, adType: NativeAdType, tierName: String) {}

    fun onNativeAdFailed(errorInfo: NativeErrorInfo) {}

    fun onNativeAdImpressed(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {}

    fun onNativeAdClicked(customEventNative: ICustomEventNative?, adType: NativeAdType, tierName: String) {}

    fun onNativeAdRevenue(
        customEventNative: ICustomEventNative?,
        tierName: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        nativeRevenueData: NativeRevenueData?,
        adSource: String?
    ) {}

    fun onNativeAdCleared() {}
}
