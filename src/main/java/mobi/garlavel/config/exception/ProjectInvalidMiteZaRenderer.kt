package mobi.garlavel.config.exception

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer

/**
 * Stands where a project has no native ad renderer: it supports no ad, so the placer never picks it.
 */
class ProjectInvalidMiteZaRenderer<T : Any, V, B> : NativeAdRenderer<T> {

    override fun createAdView(context: Context, parent: ViewGroup?): View = View(context)

    override fun renderAdView(view: View, ad: T) {
    }

    override fun supports(nativeAd: IBaseNativeAd): Boolean = false
}
