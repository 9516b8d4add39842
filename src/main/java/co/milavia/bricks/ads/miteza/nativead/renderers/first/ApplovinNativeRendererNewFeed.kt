/*
 * Adds the header text to the AppLovin render. It uses a NewFeed holder that carries the header's
 * view id and text.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeAd.ApplovinStaticNativeAd
import com.miteza.native_ad.ViewBinder

/**
 * The renderer of the vertical feed: as [ApplovinNativeRenderer], and the header shows the
 * binder's header text.
 */
internal class ApplovinNativeRendererNewFeed(binder: ViewBinder) : ApplovinNativeRenderer(binder) {

    override fun createViewHolder(view: View, binder: ViewBinder): ApplovinViewHolder =
        ApplovinViewHolderNewFeed.fromViewBinder(view, binder)

    override fun bind(viewHolder: ApplovinViewHolder, nativeAd: ApplovinStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // The cast holds because this renderer's createViewHolder only ever makes
        // ApplovinViewHolderNewFeed holders.
        val holder = viewHolder as ApplovinViewHolderNewFeed
        // This is the same early exit as the parent: with no loaded ad nothing was attached, so
        // the header is left untouched.
        nativeAd.nativeAd ?: return

        val nativeRootView = holder.nativeRootView as ViewGroup
        // The lookup runs after super.bind has added the AppLovin ad view to the root. If the id
        // is not found, nothing is set.
        nativeRootView.findViewById<TextView?>(holder.headerTextViewId)?.let {
            it.text = holder.headerText
        }
    }
}
