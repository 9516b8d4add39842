/*
 * Builds an Appodeal MREC renderer for the comments layout. All three flags are ignored, so the
 * same layout and container id are used in every case.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.appodeal.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

object AppodealCommentsMrecRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = AppodealNativeMrecRenderer.Builder(basis)

        // The fully qualified name resolves to the same R class that is imported above.
        val customLayout = co.`milavia`.bricks.ads.appodeal.R.layout.comments_native_ad_mrec
        builder.setNativeAdLayout(customLayout)

        builder.setLayoutId(R.id.admMrecAd)

        return builder.build()
    }

}
