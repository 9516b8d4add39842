/*
 * Supplies the Inneractive renderer for comment screens: the three layout flags are ignored. Every
 * call builds a new renderer from the given basis, with the comments MREC layout and admMrecAd as
 * the Inneractive container id.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.inneractive.R
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

/**
 * Render AD from InneractiveNativeRenderer
 */
object InneractiveCommentsMrecRendererProvider : INativeAdRendererProviderInHouse {
    override fun provideRenderer(
            basis: NativeRendererBuilder.BuilderBasis,
            isFreeVerticalScrollEnabled: Boolean,
            isBarrelVerticalScrollEnabled: Boolean,
            isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = InneractiveNativeRenderer.Builder(basis)
        builder.setNativeAdLayout(R.layout.comments_native_ad_mrec)
        builder.inneractiveLayoutId = R.id.admMrecAd
        return builder.build()
    }
}
