/*
 * Picks the Amazon MREC layout from three flags and builds the renderer for it. The flags only
 * select the layout; every branch uses the same content view id, admMrecAd.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.amazon.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

object AmazonNativeMRECRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = AmazonMRECBiddingRenderer.Builder(basis)

        val isEndlessScrollingEnabled: Boolean =
            isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
        builder.setNativeAdLayout(
            when {
                // Double native wins over scrolling. With all three flags true, the double layout
                // is used; with only barrel scroll true, the free-scroll layout is used; with none
                // true, the plain one is.
                isDoubleNativeEnabled -> R.layout.double_native_ad_mrec
                isEndlessScrollingEnabled -> R.layout.free_scroll_native_ad_mrec
                else -> R.layout.native_ad_mrec
            }
        )

        // This id must exist in whichever of the three layouts was chosen.
        builder.setContentViewId(R.id.admMrecAd)

        return builder.build()
    }

}
