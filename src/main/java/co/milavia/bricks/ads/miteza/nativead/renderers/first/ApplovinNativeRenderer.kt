package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeAd.ApplovinStaticNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

/**
 * Renders an AppLovin ad into the holder's MAX ad view, then attaches that view to the root.
 */
internal open class ApplovinNativeRenderer(binder: ViewBinder) :
    BaseNativeRenderer<ApplovinStaticNativeAd, ApplovinViewHolder>(binder) {

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is ApplovinStaticNativeAd

    override fun createViewHolder(view: View, binder: ViewBinder): ApplovinViewHolder =
        ApplovinViewHolder.fromViewBinder(view, binder)

    override fun bind(viewHolder: ApplovinViewHolder, nativeAd: ApplovinStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // Without a loaded ad only the base bind runs and nothing is added to the root.
        val ad = nativeAd.nativeAd ?: return
        nativeAd.nativeAdLoader?.render(viewHolder.applovinAdView, ad)

        val nativeRootView = viewHolder.nativeRootView as ViewGroup
        ViewUtils.removeFromParent(viewHolder.applovinAdView)
        nativeRootView.addView(viewHolder.applovinAdView)

        nativeRootView.findViewById<TextView?>(viewHolder.sponsoredTextViewId)?.let {
            it.text = viewHolder.sponsoredText
        }
    }

    /**
     * The ad view is recycled, emptied and detached, so a later bind can add it again.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        super.onClear(view, nativeAd)

        val viewHolder = getViewHolder(view)
        viewHolder.applovinAdView?.recycle()
        viewHolder.applovinAdView?.removeAllViews()
        ViewUtils.removeFromParent(viewHolder.applovinAdView)
    }

    /**
     * AppLovin's layout has its own background.
     */
    override fun bindBackground(nativeRootView: View?) {
    }
}
