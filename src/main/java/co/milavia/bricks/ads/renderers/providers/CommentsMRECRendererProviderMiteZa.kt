/*
 * Supplies the comments MREC native ad renderer: it builds a MiteZaRecyclerMRECRenderer from the
 * given basis, with the comments MREC layout and its content view id.
 */
package co.`milavia`.bricks.ads.renderers.providers

import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.renderers.MiteZaRecyclerMRECRenderer

import com.common.interfaces.NativeAdRenderer

object CommentsMRECRendererProviderMiteZa : INativeAdRendererProviderInHouse {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        // The three scroll and double-native flags are ignored, so only basis shapes the renderer.
        val builder = MiteZaRecyclerMRECRenderer.RecyclerMRECRendererBuilder(basis)
        builder.setNativeAdLayout(R.layout.comments_native_ad_mrec)
        // The id names the ad content container inside that layout.
        builder.contentViewId = R.id.admMrecAd
        return builder.build()
    }
}
