/*
 * Draws Google static native ads into comment-list item views, reusing the base renderer's
 * view-holder handling. On bind, the base fields are filled first, then the main image or the
 * video media view, and finally the ad is attached to the holder's NativeAdView. On clear, pending
 * Glide loads for the main image and icon are cancelled so recycled rows don't get stale images.
 * The nested Builder sets the main image id on the view binder before creating the renderer, so
 * the holder can find that view.
 */
package co.`milavia`.bricks.ads.miteza.comments

import android.app.Activity
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativeads.GoogleNativeAd.GoogleStaticNativeAd
import co.`milavia`.bricks.bitmaptransformations.AdImageCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.BaseNativeAd
import com.miteza.native_ad.ViewBinder
import com.miteza.utils.Dips

/**
 * Renders a [NativeAd] into a [ViewHolder]
 */
class GoogleCommentNativeAdRecyclerRenderer(
    viewBinder: ViewBinder
) : BaseNativeRenderer<GoogleStaticNativeAd, GoogleNativeAdRecyclerHolder>(viewBinder) {
    /**
     * Binds the main image (typically the large image that represents the ad) of the native ad
     * from a [NativeAd] to the given view.
     */
    private fun bindMainImage(
        googleViewHolder: GoogleNativeAdRecyclerHolder,
        nativeAd: GoogleStaticNativeAd
    ) {
        // With no main image view in the layout this returns at once, so the visibility of neither
        // the image nor the media view is changed.
        val mainImageView = googleViewHolder.mainImageView ?: return
        val adMediaView = googleViewHolder.adMediaView
        val googleAd = nativeAd.nativeAd

        // Video content, or a missing ad or media content, shows the MediaView and hides the
        // static image. Otherwise the main image is loaded through Glide and the MediaView is
        // hidden.
        if (googleAd?.mediaContent == null || googleAd.mediaContent?.hasVideoContent() == true) {
            mainImageView.visibility = View.GONE
            adMediaView?.visibility = View.VISIBLE
        } else {
            adMediaView?.visibility = View.GONE
            mainImageView.visibility = View.VISIBLE

            val crossFadeFactory = DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build()

            // The transforms run in the order given: fit-center, then AdImageCropTransformation,
            // then corners rounded by CORNER_RADIUS_DP converted to pixels for this view's
            // context.
            Glide.with(mainImageView)
                .asDrawable()
                .placeholder(R.drawable.native_google_ad_main_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .load(googleAd.mediaContent?.mainImage)
                .transform(
                    FitCenter(),
                    AdImageCropTransformation(),
                    RoundedCorners(Dips.dipsToIntPixels(CORNER_RADIUS_DP, mainImageView.context))
                )
                .into(DrawableImageViewTarget(mainImageView))
        }
    }

    override fun bindIcon(iconImageView: ImageView, iconImageUrl: String?) {
        // Clearing the bitmap first stops a recycled row from showing the previous ad's icon while
        // the new load is pending.
        iconImageView.setImageBitmap(null)
        // The icon is circle-cropped, and a failed load shows the binder's default icon drawable.
        Glide.with(iconImageView.context)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(iconImageUrl)
            .apply(RequestOptions().circleCrop().error(mViewBinder.getDefaultIconImageDrawableId()))
            .into(BitmapImageViewTarget(iconImageView))
    }

    /*
     * Only the image views are cleared here.
     * */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        super.onClear(view, nativeAd)
        // Glide refuses loads for a destroyed activity, so clearing stops here in that case; a
        // context that is not an Activity also skips clearing.
        val activity = view.context as? Activity ?: return
        if (activity.isDestroyed)
            return

        // Clearing cancels in-flight requests on both image views, so a late result cannot land in
        // a row rebound to another ad.
        val googleViewHolder = getViewHolder(view)
        googleViewHolder.mainImageView?.let { mainImageView ->
            Glide.with(view)
                .clear(mainImageView)
        }
        googleViewHolder.iconImageView?.let {
            Glide.with(view)
                .clear(it)
        }
    }

    override fun bind(viewHolder: GoogleNativeAdRecyclerHolder, nativeAd: GoogleStaticNativeAd) {
        // The base binding runs before the images and before setNativeAd, so the asset views hold
        // their content when the ad is attached.
        super.bind(viewHolder, nativeAd)
        bindMainImage(viewHolder, nativeAd)

        val nativeAdInternal = nativeAd.nativeAd
        if (nativeAdInternal != null) {
            viewHolder.nativeAdView?.setNativeAd(nativeAdInternal)
        } else {
            Assert.fail("NativeAd cannot be null")
        }
    }


    override fun createViewHolder(view: View, binder: ViewBinder): GoogleNativeAdRecyclerHolder {
        return GoogleNativeAdRecyclerHolder.createAndFillViewHolder(view, binder)
    }

    /**
     * Only GoogleStaticNativeAd instances are accepted by this renderer.
     */
    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        return nativeAd is GoogleStaticNativeAd
    }

    class Builder : NativeRendererBuilder {
        /**
         * Instantiate a [Builder] from the given [basis].
         */
        constructor(basis: BuilderBasis) : super(basis)

        /**
         * Builds the renderer with the main image view bound.
         */
        override fun build(): NativeAdRenderer<out BaseNativeAd> {
            // The main image id must be set before build(), or the holder's lookup of the main
            // image view would not use R.id.adMainImage.
            with(prepareBinder()) {
                mainImageId(R.id.adMainImage)

                val viewBinder = build()

                return GoogleCommentNativeAdRecyclerRenderer(viewBinder)
            }
        }
    }

    companion object {
        /**
         * The corner radius is given in dp and is converted per view context when used.
         */
        private const val CORNER_RADIUS_DP = 7f
    }
}
