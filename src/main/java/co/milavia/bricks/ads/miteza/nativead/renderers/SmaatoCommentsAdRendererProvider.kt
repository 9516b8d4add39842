/*
 * Builds the Smaato renderer for the comments placement with one fixed layout and admMrecAd as the
 * banner container; the scroll and double-native flags are accepted but never read.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.smaato.R
import com.common.interfaces.NativeAdRenderer

object SmaatoCommentsAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> = SmaatoNativeRenderer.Builder(basis)
            .apply {
                setNativeAdLayout(R.layout.comments_native_ad_mrec)
                // This must be set before build, because prepareBinder rejects the default value
                // of 0.
                smaatoLayoutId = R.id.admMrecAd
            }
            .build()
}
