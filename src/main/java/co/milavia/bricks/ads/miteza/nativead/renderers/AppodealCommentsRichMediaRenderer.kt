/*
 * Renders Appodeal rich-media native ads by placing each ad's rich media view inside a
 * comments-layout container. The Builder stores the container id as a ViewBinder extra.
 * createViewHolder reads that id back through the holder. bind attaches the view and starts it
 * muted, and onClear detaches it so the view can later be added to a parent again.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View

import androidx.annotation.IdRes

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.nativead.AppodealNativeRichMediaInHouseBidding
import co.`milavia`.bricks.ads.miteza.nativead.holders.AppodealNativeRichMediaViewHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

class AppodealCommentsRichMediaRenderer : BaseNativeRenderer<AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd, AppodealNativeRichMediaViewHolder>{

    constructor(binder: ViewBinder) : super(binder)

    override fun createViewHolder(
        view: View,
        binder: ViewBinder
    ): AppodealNativeRichMediaViewHolder {
        return AppodealNativeRichMediaViewHolder.fromViewBinder(view, binder)
    }

    override fun bind(
        viewHolder: AppodealNativeRichMediaViewHolder,
        nativeAdInHouse: AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd
    ) {
        super.bind(viewHolder, nativeAdInHouse)
        val adLayout = viewHolder.adLayout
        val adView = nativeAdInHouse.richMediaView
        viewHolder.adView = adView

        // addView throws if the child already has a parent, which is why onClear removes adView
        // before the next bind.
        adLayout.addView(adView)

        // These visibilities are set after the base bind has run; safe calls cover layouts that
        // lack a title or icon view.
        viewHolder.titleView?.visibility = View.VISIBLE
        viewHolder.iconImageView?.visibility = View.VISIBLE

        // Muting before resume means playback restarts silently.
        adView?.mute()
        adView?.resume()
    }

    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        // This type check keeps bind from receiving ads of any other class.
        return nativeAd is AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd
    }

    override fun onClear(
        view: View,
        nativeAd: IBaseNativeAd
    ) {
        // The holder is the one kept for this view, so its adView is the view that bind attached.
        val viewHolder = getViewHolder(view)
        ViewUtils.removeFromParent(viewHolder.adView)
        viewHolder.adView = null
    }

    class Builder
    /**
     * Builder constructor.
     *
     * @param basis contains basic elements.
     */
        (basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {
        // Zero means unset; prepareBinder asserts against it before writing the extra.
        @IdRes
        var layoutId: Int = 0

        override fun build(): NativeAdRenderer<*> {
            val viewBinder = prepareBinder().build()
            return AppodealCommentsRichMediaRenderer(viewBinder)
        }

        override fun prepareBinder(): ViewBinder.Builder {
            SoftAssert.assertFalse("Appodeal layout must be initialized", layoutId == 0)
            val builder = super.prepareBinder()
            // This key is the one AppodealNativeRichMediaViewHolder.fillFromBinder reads, so the
            // builder and holder must agree on it.
            builder.addExtra(AppodealNativeRichMediaViewHolder.EXTRA_APPODEAL_RICH_MEDIA_VIEW, layoutId)
            return builder
        }
    }
}
