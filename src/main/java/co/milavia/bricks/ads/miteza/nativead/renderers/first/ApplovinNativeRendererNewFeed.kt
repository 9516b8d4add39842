package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeAd.ApplovinStaticNativeAd
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.miteza.native_ad.ViewBinder

/**
 * The renderer of the vertical feed: as [ApplovinNativeRenderer], and the header shows the
 * binder's header text.
 */
internal class ApplovinNativeRendererNewFeed(binder: ViewBinder) : ApplovinNativeRenderer(binder) {

    override fun createViewHolder(view: View, binder: ViewBinder): ApplovinViewHolder =
        ApplovinViewHolderNewFeed.fromViewBinder(view, binder)

    override fun bind(viewHolder: ApplovinViewHolder, nativeAd: ApplovinStaticNativeAd) {
        val holder = viewHolder as ApplovinViewHolderNewFeed
        val ad = nativeAd.nativeAd ?: return
        nativeAd.nativeAdLoader?.render(holder.applovinAdView, ad)

        val nativeRootView = holder.nativeRootView as ViewGroup
        ViewUtils.removeFromParent(holder.applovinAdView)
        nativeRootView.addView(holder.applovinAdView)

        nativeRootView.findViewById<TextView?>(holder.sponsoredTextViewId)?.let {
            it.text = holder.sponsoredText
        }
        nativeRootView.findViewById<TextView?>(holder.headerTextViewId)?.let {
            it.text = holder.headerText
        }
    }
}
