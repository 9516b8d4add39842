package com.miteza.nativeads

import android.content.Context
import android.view.View
import com.common.interfaces.NativeErrorCode
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.StaticNativeAd

/**
 * A Facebook Audience Network native ad loaded from a bid [payload]. Facebook tracks the
 * impressions and clicks of the views registered with the ad itself and reports them here.
 */
class FacebookStaticNativeAd(
    val nativeAd: NativeAd,
    customEventNative: CustomEventNative,
    context: Context,
    private val payload: String
) : StaticNativeAd(), NativeAdListener {

    init {
        eventNative = customEventNative
    }

    override fun loadAd() {
        super.loadAd()
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(payload)
                .build()
        )
    }

    override fun onAdLoaded(ad: Ad) {
        // A late answer for an ad that was destroyed meanwhile is dropped.
        if (isInvalidated || ad != nativeAd) {
            return
        }
        title = nativeAd.advertiserName
        text = nativeAd.adBodyText
        callToAction = nativeAd.adCallToAction
        notifyAdLoaded()
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        notifyLoadFailed(
            when (adError?.errorCode) {
                AdError.NO_FILL_ERROR_CODE -> NativeErrorCode.NETWORK_NO_FILL
                AdError.NETWORK_ERROR_CODE -> NativeErrorCode.CONNECTION_ERROR
                AdError.SERVER_ERROR_CODE -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
                else -> NativeErrorCode.UNSPECIFIED
            }
        )
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onAdClicked(ad: Ad?) {
        notifyAdClicked()
    }

    override fun onLoggingImpression(ad: Ad?) {
        setImpressionRecorded()
        notifyAdImpressed()
    }

    /**
     * Facebook counts the impression itself, through onLoggingImpression.
     */
    override fun recordImpression(view: View) {
    }

    override fun clear(view: View) {
        super.clear(view)
        nativeAd.unregisterView()
    }

    override fun invalidate() {
        super.invalidate()
        nativeAd.destroy()
    }
}
