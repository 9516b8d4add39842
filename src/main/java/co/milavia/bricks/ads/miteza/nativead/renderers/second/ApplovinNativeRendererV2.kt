/*
 * Renders an AppLovin static native ad into an inflated root view and tears it down when the view
 * is cleared. bind lets the loader render into the holder's applovinAdView and attaches that view
 * to the root. It then adjusts the media aspect ratio for double native, fills the sponsored label
 * and turns on adjustViewBounds for every image. onClear detaches the same view so that a later
 * bind can attach it again.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeMediationAd.ApplovinStaticNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.extras.utils.DisplayUtils
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

open class ApplovinNativeRendererV2(binder: ViewBinder, private val isDoubleNative: Boolean = false) :
    BaseNativeRenderer<ApplovinStaticNativeAd, ApplovinViewHolderV2>(binder) {


    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        return nativeAd is ApplovinStaticNativeAd
    }

    override fun createViewHolder(view: View, binder: ViewBinder): ApplovinViewHolderV2 {
        return ApplovinViewHolderV2.fromViewBinder(view, binder)
    }

    override fun bind(viewHolder: ApplovinViewHolderV2, nativeAd: ApplovinStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        // If the wrapper holds no loaded ad, nothing is rendered or attached beyond what
        // super.bind did.
        val ad = nativeAd.nativeAd ?: return
        nativeAd.nativeAdLoader?.render(viewHolder.applovinAdView, ad)

        val nativeRootView = viewHolder.nativeRootView as ViewGroup
        nativeRootView.addView(viewHolder.applovinAdView)

        // A missing or NaN aspect ratio is passed on as 0f. The media view's params must be
        // ConstraintLayout.LayoutParams, or the cast throws.
        if (isDoubleNative && viewHolder.mediaContentViewId != null) {
                val aspectRatio = ad.nativeAd?.mediaContentAspectRatio.let {
                    if (it == null || it.isNaN()) 0f else it
                }

                val mediaContent = nativeRootView.findViewById<ViewGroup>(viewHolder.mediaContentViewId!!)
                mediaContent.layoutParams = (mediaContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = DisplayUtils.verifyDimensionRatioForDoubleNative(nativeRootView.context, aspectRatio)
                }
            }

            nativeRootView.findViewById<TextView?>(viewHolder.sponsoredTextViewId)?.let {
                it.text = viewHolder.sponsoredText
            }

            viewHolder.applovinAdView?.adjustViewBoundsForViews()
        }

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        super.onClear(view, nativeAd)

        val viewHolder = getViewHolder(view)

        viewHolder?.applovinAdView?.recycle()
        viewHolder?.applovinAdView?.removeAllViews()

        // Android's addView throws if the child still has a parent, so the ad view must be
        // detached before a later bind adds it again.
        ViewUtils.removeFromParent(viewHolder?.applovinAdView)
    }

    /**
     * Walks the whole subtree recursively and sets adjustViewBounds on each ImageView at any
     * depth.
     */
    private fun View.adjustViewBoundsForViews() {
        if (this !is ViewGroup) return
        children.forEach { child ->
            if (child is ImageView) {
                child.adjustViewBounds = true
            }

            if (child is ViewGroup) {
                child.adjustViewBoundsForViews()
            }
        }
    }

    /**
     * Empty override, so no background binding from the base class runs.
     */
    override fun bindBackground(nativeRootView: View?) {
    }
}
