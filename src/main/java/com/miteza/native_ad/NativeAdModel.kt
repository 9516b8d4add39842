/*
 * Wraps a NativeAd as an AdBaseItem for list display. The event native, tier name, renderer and
 * flags are read from the ad once, at construction, so later reassigning ad or customEventNative
 * does not update them.
 */
package com.miteza.native_ad

import com.common.interfaces.AdBaseItem
import com.common.interfaces.AdItemType
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdRenderer
import java.util.UUID

class NativeAdModel(
    val id: UUID = UUID.randomUUID(),
    override var rendererAdType: Int,
    override var ad: NativeAd
) : AdBaseItem {

    override var customEventNative: ICustomEventNative? =
        ad.baseNativeAd?.eventNative

    override val tierName: String? =
        ad.baseNativeAd?.eventNative?.tierName

    override var renderer: NativeAdRenderer<*> = ad.nativeAdRenderer

    override val itemType: AdItemType
        get() = AdItemType.NATIVE_AD_ITEM

    /**
     * True when either the event native or the ad itself reports video; a null event native leaves
     * only the ad's own flag.
     */
    override val isVideo: Boolean =
        (customEventNative != null && customEventNative!!.isVideo) || ad.isVideo

    override val isFacebook: Boolean = ad.isFacebookAd

}
