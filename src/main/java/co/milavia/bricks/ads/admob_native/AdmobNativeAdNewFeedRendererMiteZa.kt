package co.`milavia`.bricks.ads.admob_native

import android.view.View

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

class AdmobNativeAdNewFeedRendererMiteZa constructor(
    viewBinder: ViewBinder
) : AdmobNativeAdRenderer(viewBinder) {
    // Unlike the base renderer, leaves the native ad views in place.
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        // Clears the keep-screen-on flag that onPrepare sets for video ads. The ad views are left
        // in place.
        if (hasVideoContent(getAdmobNativeAd(nativeAd))) {
            view.keepScreenOn = false
        }
    }
}
