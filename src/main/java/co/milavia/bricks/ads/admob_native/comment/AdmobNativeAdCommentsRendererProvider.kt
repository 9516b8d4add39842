/*
 * Hands out the renderer of AdMob native ads in the comments by filling an
 * AdmobNativeAdRendererBuilder made on the caller's basis and building it at once.
 */
package co.`milavia`.bricks.ads.admob_native.comment

import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdRendererBuilder
import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

/**
 * AdMob native ads in the comments: one comment layout whatever the feed flags, with the same
 * view ids as the feed's AdMob renderer.
 */
object AdmobNativeAdCommentsRendererProvider : INativeAdRendererProviderInHouse {

    /**
     * Each call makes a new builder and a new renderer; this object keeps no state between calls.
     */
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> =
        AdmobNativeAdRendererBuilder(basis).apply {
            // The layout comes from the google module's R, while the four view ids below are taken
            // by full name from the base ads module's R.
            nativeAdLayout = R.layout.comments_native_ad_admob
            ratingViewId = co.`milavia`.bricks.ads.R.id.prbNativeAdRating
            ratingDescriptionViewId = co.`milavia`.bricks.ads.R.id.tvNativeAdRatingInfo
            nativeAdViewId = co.`milavia`.bricks.ads.R.id.unavGoogleAdRoot
            mediaViewId = co.`milavia`.bricks.ads.R.id.mvGoogleAd
        }.build()
}
