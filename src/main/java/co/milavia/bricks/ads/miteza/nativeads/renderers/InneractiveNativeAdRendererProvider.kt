/*
 * Supplies the Inneractive renderer for feed ads, choosing its MREC layout from the scroll and
 * double-native flags and building a new renderer from the given basis on each call.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.inneractive.R
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

/**
 * Render AD from InneractiveNativeRenderer
 */
object InneractiveNativeAdRendererProvider : INativeAdRendererProviderInHouse {
    override fun provideRenderer(
            basis: NativeRendererBuilder.BuilderBasis,
            isFreeVerticalScrollEnabled: Boolean,
            isBarrelVerticalScrollEnabled: Boolean,
            isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<out Any> {
        // Scroll flags take priority: isBarrelVerticalScrollEnabled true with
        // isDoubleNativeEnabled true still picks free_scroll_native_ad_mrec, and double native
        // applies only when both scroll flags are false.
        val layoutId = when {
            isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled -> R.layout.free_scroll_native_ad_mrec
            isDoubleNativeEnabled -> R.layout.double_native_ad_mrec
            else -> R.layout.native_ad_mrec
        }
        val builder = InneractiveNativeRenderer.Builder(basis)
        builder.setNativeAdLayout(layoutId)
        builder.inneractiveLayoutId = R.id.admMrecAd
        return builder.build()
    }
}
