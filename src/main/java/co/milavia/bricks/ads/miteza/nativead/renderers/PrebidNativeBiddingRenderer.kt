/*
 * Renders Prebid static native ads into PrebidNativeViewHolder views. bind runs the base binding
 * first, then loads the main image, then registers the views with the ad. registerViews reads
 * views the base holder fills, so it must come after super.bind.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.holders.PrebidNativeViewHolder
import android.view.View
import co.`milavia`.bricks.ads.miteza.nativead.PrebidNativeInHouseBiddingAd.PrebidStaticNativeAd
import co.`milavia`.bricks.ads.prebid.R
import co.`milavia`.bricks.bitmaptransformations.AdImageCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

class PrebidNativeBiddingRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<PrebidStaticNativeAd, PrebidNativeViewHolder>(viewBinder) {

    override fun supports(nativeAd: IBaseNativeAd) = nativeAd is PrebidStaticNativeAd

    override fun createViewHolder(view: View, binder: ViewBinder) =
        PrebidNativeViewHolder.fromViewBinder(view, binder)

    override fun bind(viewHolder: PrebidNativeViewHolder, nativeAd: PrebidStaticNativeAd) {
        super.bind(viewHolder, nativeAd)

        bindMainImage(viewHolder, nativeAd)
        registerViews(viewHolder, nativeAd)
    }

    private fun bindMainImage(viewHolder: PrebidNativeViewHolder, nativeAd: PrebidStaticNativeAd) {
        // A layout without a main image view skips image loading entirely.
        val mainImageView = viewHolder.mainImageView
            ?: return

        // Without an image URL the view is hidden rather than left showing a placeholder.
        if (nativeAd.getMainImageUrl() == null) {
            mainImageView.visibility = View.GONE
        } else {
            mainImageView.visibility = View.VISIBLE
            // With cross-fade enabled, the placeholder fades out while the loaded image fades in,
            // instead of the image being drawn over it.
            val fadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            // The placeholder shows until the load finishes; FitCenter scales the image first,
            // then AdImageCropTransformation works on that scaled result.
            Glide.with(mainImageView)
                .asDrawable()
                .placeholder(R.drawable.native_prebid_ad_main_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
                .load(nativeAd.getMainImageUrl())
                .transform(FitCenter(), AdImageCropTransformation())
                .into(DrawableImageViewTarget(mainImageView))
        }
    }

    private fun registerViews(viewHolder: PrebidNativeViewHolder, nativeAd: PrebidStaticNativeAd) {
        // If the ad has no underlying native ad, nothing is registered; otherwise the layout
        // container, the listed views and the ad itself are passed together, and holder views that
        // are null are passed as they are.
        nativeAd.getNativeAd()?.registerViewList(
                viewHolder.layoutView,
                listOf(viewHolder.iconImageView,
                        viewHolder.titleView,
                        viewHolder.subtitleView,
                        viewHolder.privacyInformationIconImageView,
                        viewHolder.nativeRootView,
                        viewHolder.callToActionView)
                , nativeAd
        )
    }
}
