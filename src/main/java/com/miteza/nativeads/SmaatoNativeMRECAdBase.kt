package com.miteza.nativeads

import android.view.View
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.StaticNativeAd

/**
 * The base of the Smaato native MREC adapters: the MREC they load is shown as a
 * [SmaatoStaticNativeAd] around Smaato's own ad view.
 */
abstract class SmaatoNativeMRECAdBase : CustomEventNative() {

    /** A loaded Smaato MREC: the renderer puts [adView] into the native layout's Smaato container. */
    class SmaatoStaticNativeAd(
        val adView: View,
        customEventNative: CustomEventNative
    ) : StaticNativeAd() {

        init {
            eventNative = customEventNative
        }
    }
}
