/*
 * Variant of ApplovinNativeRendererV2 for a vertical feed that is not double native. It creates
 * ApplovinViewHolderV2NewFeed holders and relies on that type in bind. bind renders and attaches
 * the ad view, sets the media ratio through the single-native check and fills both the sponsored
 * and header labels.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeMediationAd.ApplovinStaticNativeAd
import co.`milavia`.bricks.extras.utils.DisplayUtils
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

class ApplovinNativeRendererV2NewFeed(binder: ViewBinder) : ApplovinNativeRendererV2(binder) {

    override fun createViewHolder(view: View, binder: ViewBinder): ApplovinViewHolderV2NewFeed =
        ApplovinViewHolderV2NewFeed.fromViewBinder(view, binder)

    override fun bind(viewHolder: ApplovinViewHolderV2, nativeAd: ApplovinStaticNativeAd) {
        // The cast holds because createViewHolder above returns ApplovinViewHolderV2NewFeed.
        // super.bind is not called, so only the steps in this method run.
        val applovinViewHolder = viewHolder as ApplovinViewHolderV2NewFeed
        val ad = nativeAd.nativeAd ?: return
        nativeAd.nativeAdLoader?.render(applovinViewHolder.applovinAdView, ad)

        val nativeRootView = viewHolder.nativeRootView as ViewGroup
        nativeRootView.addView(applovinViewHolder.applovinAdView)

        // Unlike the parent, the ratio is applied whenever a media id exists. A null or NaN ratio
        // becomes 0f.
        if (viewHolder.mediaContentViewId != null) {
            val aspectRatio = ad.nativeAd?.mediaContentAspectRatio.let {
                if (it == null || it.isNaN()) 0f else it
            }

            val mediaContent = nativeRootView.findViewById<ViewGroup>(viewHolder.mediaContentViewId!!)
            mediaContent.layoutParams = (mediaContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = DisplayUtils.verifyDimensionRatioForSingleNative(nativeRootView.context, aspectRatio)
            }
        }

        nativeRootView.findViewById<TextView?>(applovinViewHolder.sponsoredTextViewId)?.let {
            it.text = applovinViewHolder.sponsoredText
        }

        // The header label belongs to this holder type and is filled only if its view is found in
        // the root.
        nativeRootView.findViewById<TextView?>(applovinViewHolder.headerTextViewId)?.let {
            it.text = applovinViewHolder.headerText
        }
    }

     override fun onClear(view: View, nativeAd: IBaseNativeAd) {
         super.onClear(view, nativeAd)

         val viewHolder = getViewHolder(view)

         // Releases the ad view and removes its children and its parent link, so the next bind can
         // add it to a root again.
         viewHolder?.applovinAdView?.recycle()
         viewHolder?.applovinAdView?.removeAllViews()

         ViewUtils.removeFromParent(viewHolder?.applovinAdView)
     }
}
