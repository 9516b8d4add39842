/*
 * Describes a placeholder native ad item around a NativeAd, with defaults marking it a fake,
 * non-video, non-Facebook entry.
 */
package com.miteza.native_ad

import com.common.interfaces.AdBaseItem
import com.common.interfaces.AdItemType
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdRenderer

data class StubNativeAd(
    override val itemType: AdItemType = AdItemType.FAKE_NATIVE_AD,
    override val ad: NativeAd,
    override var renderer: NativeAdRenderer<*> = ad.nativeAdRenderer,
    override var rendererAdType: Int,
    override val tierName: String = "FakeItem Native",
    override var customEventNative: ICustomEventNative? = null,
    override val isVideo: Boolean = false,
    override val isFacebook: Boolean = false,
) : AdBaseItem
