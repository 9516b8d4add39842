/*
 * Base for bidding video native ads whose subclasses supply the ad type, keyword parsing, extras
 * validation, bidder id and creative-id extraction. loadNativeAd sets the network's ad type before
 * delegating to the parent. loadNativeAdInternal validates the local extras, derives keywords,
 * stores the bidder id and a deferred creative-id provider, then continues the parent load.
 */
package com.miteza.nativeads

import android.content.Context

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.MiteZaCustomEventVideoNative

abstract class CommonAmazonNativeVastBiddingAd : MiteZaCustomEventVideoNative() {

    private var idsProvider: AdCreativeIdBundleProvider<out AdCreativeIdBundle>? = null
    protected var bidderId: String? = null

    /**
     * Null until loadNativeAdInternal passes validation and installs the provider.
     */
    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = idsProvider?.get()

    protected abstract fun getNetworkAdType(): NativeAdType

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNative.CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        setNativeAdType(getNetworkAdType())
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)
    }

    override fun loadNativeAdInternal(
        context: Context,
        customEventNativeListener: CustomEventNative.CustomEventNativeListener,
        localExtras: MutableMap<String, Any>,
        serverExtras: MutableMap<String, String>
    ) {
        // Invalid extras stop the load with a configuration error before bidderId and idsProvider
        // are assigned, so both keep whatever an earlier load set, or null.
        if (!extrasAreValid(localExtras)) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        val keywords = getKeywords(localExtras)
        bidderId = getBidderId(keywords)
        // Extraction is deferred: the lambda runs only when the provider is asked, reusing the
        // keywords captured here.
        idsProvider = AdCreativeIdBundleProvider { extractCreativeID(keywords) }

        super.loadNativeAdInternal(context, customEventNativeListener, localExtras, serverExtras)
    }

    protected abstract fun getKeywords(localExtras: Map<String, Any>): String

    protected abstract fun extrasAreValid(localExtras: Map<String, Any>): Boolean

    protected abstract fun getBidderId(keywords: String): String?

    protected abstract fun extractCreativeID(keywords: String): AdCreativeIdBundle?

}
