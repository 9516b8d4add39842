/*
 * Holds one loaded Google native ad, together with the renderer and source data needed to show it
 * as an AdBaseItem of type NATIVE_AD_ITEM.
 */
package co.`milavia`.bricks.ads.admob_native

import com.common.interfaces.AdBaseItem
import com.common.interfaces.AdItemType
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdRenderer
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.NativeAd

import java.util.UUID

class GoogleNativeAdModel @JvmOverloads constructor(
        val id: UUID = UUID.randomUUID(),
        val adUnitId: String,
        val adRenderer: NativeAdRenderer<*>,
        val adSourceType: NativeAdSourceType?,
        val partnerTierName: String,
        override var customEventNative: ICustomEventNative?,
        override var rendererAdType: Int,
        override var ad: NativeAd,
        override val isVideo: Boolean,
        override val isFacebook: Boolean = false
) : AdBaseItem {
        override val tierName: String = partnerTierName

        override val itemType = AdItemType.NATIVE_AD_ITEM

        /**
         * Starts as adRenderer but can be reassigned, while adRenderer keeps the original value.
         */
        override var renderer: NativeAdRenderer<*> = adRenderer
}
