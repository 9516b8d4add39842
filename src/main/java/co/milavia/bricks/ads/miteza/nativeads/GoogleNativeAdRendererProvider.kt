/*
 * Builds a Google native ad renderer from a shared builder basis. It picks the layout from the
 * three feature flags and sets the view ids the renderer binds to. It also passes on whether the
 * feed is vertical and whether double native is on.
 */
package co.`milavia`.bricks.ads.miteza.nativeads

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.builder.GoogleNativeAdRendererBuilder
import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

object GoogleNativeAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val rendererBuilder = GoogleNativeAdRendererBuilder(basis)
        // The feed counts as vertical when either scroll mode is on, and this value is reused
        // below for both the layout choice and isVerticalFeed.
        val verticalFeedEnabled = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled

        rendererBuilder.setNativeAdLayout(
            // calculate layout resource
            when {
                // Branch order matters because double native wins over both scroll flags. For
                // example, double native with barrel scroll on still gets
                // double_native_ad_google_free_scroll.
                isDoubleNativeEnabled && verticalFeedEnabled -> R.layout.double_native_ad_google_free_scroll
                isDoubleNativeEnabled -> R.layout.double_native_ad_google
                isFreeVerticalScrollEnabled -> R.layout.native_ad_google_vertical
                // The barrel layout is used only when free scroll is off, and the free-scroll and
                // default cases share the same vertical layout.
                isBarrelVerticalScrollEnabled -> R.layout.barrel_scroll_native_ad_google
                else -> R.layout.native_ad_google_vertical
            }
        )
        rendererBuilder.isVerticalFeed = verticalFeedEnabled
        rendererBuilder.ratingViewId = R.id.prbNativeAdRating
        rendererBuilder.ratingDescriptionViewId = R.id.tvNativeAdRatingInfo
        rendererBuilder.nativeAdViewId = R.id.unavGoogleAdRoot
        rendererBuilder.mediaViewId = R.id.mvGoogleAd
        rendererBuilder.isDoubleNativeEnabled = isDoubleNativeEnabled
        return rendererBuilder.build()
    }
}
