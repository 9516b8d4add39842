/*
 * Configures an AdmobNativeAdRendererBuilder from the feed-mode flags and returns the renderer it
 * builds, taking layouts from the Google module's R and view ids from the shared ads R.
 */
package co.`milavia`.bricks.ads.admob_native

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

internal object AdmobNativeAdRendererProvider: INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> =
        AdmobNativeAdRendererBuilder(basis).apply {
            // The first true flag wins, so double native overrides both scroll modes, and free
            // vertical scroll shares the default layout. For example, with double and barrel both
            // true the double layout is used, yet isVerticalFeed still becomes true.
            nativeAdLayout =
                when {
                    isDoubleNativeEnabled -> R.layout.double_native_ad_google
                    isFreeVerticalScrollEnabled -> R.layout.native_ad_google
                    isBarrelVerticalScrollEnabled -> R.layout.barrel_scroll_native_ad_google
                    else -> R.layout.native_ad_google
                }

            isVerticalFeed = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
            ratingViewId = co.`milavia`.bricks.ads.R.id.prbNativeAdRating
            ratingDescriptionViewId = co.`milavia`.bricks.ads.R.id.tvNativeAdRatingInfo
            nativeAdViewId = co.`milavia`.bricks.ads.R.id.unavGoogleAdRoot
            mediaViewId = co.`milavia`.bricks.ads.R.id.mvGoogleAd
        }.build()
}
