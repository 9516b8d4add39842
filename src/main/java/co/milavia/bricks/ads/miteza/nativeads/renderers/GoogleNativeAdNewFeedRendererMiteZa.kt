/*
 * A Google native renderer variant whose clear step only switches keepScreenOn back off for video
 * ads, leaving the NativeAdView's children in place, unlike its parent.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers

import android.view.View

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

class GoogleNativeAdNewFeedRendererMiteZa(viewBinder: ViewBinder, isDoubleNativeEnabled: Boolean) : GoogleNativeAdRenderer(viewBinder, isDoubleNativeEnabled) {

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        if (isVideoAd(getGoogleNativeAd(nativeAd))) {
            view.keepScreenOn = false
        }
    }
}
