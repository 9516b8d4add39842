package com.common.interfaces

import com.miteza.native_ad.NativeAd

/**
 * One ad placed in a list: the loaded ad, the renderer and view type it is shown with, and what
 * analytics report about it.
 */
interface AdBaseItem {
    val itemType: AdItemType
    val ad: NativeAd
    var renderer: NativeAdRenderer<*>
    var rendererAdType: Int
    val tierName: String?
    var customEventNative: ICustomEventNative?
    val isVideo: Boolean
    val isFacebook: Boolean
}
