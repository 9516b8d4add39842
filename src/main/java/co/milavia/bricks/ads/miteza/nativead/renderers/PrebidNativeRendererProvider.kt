/*
 * Supplies the renderer for Prebid native item ads. It builds a PrebidNativeBiddingRendererBuilder
 * from the given basis, sets one of two item layouts on it and returns the
 * PrebidNativeBiddingRenderer that build produces.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.prebid.R
import com.common.interfaces.NativeAdRenderer

object PrebidNativeRendererProvider : INativeAdRendererProviderInHouse {

    /**
     * Both scroll flags are ignored here; only isDoubleNativeEnabled chooses between the two
     * Prebid item layouts.
     */
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isBarrelVerticalScrollEnabled: Boolean,
        isVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val rendererBuilder = PrebidNativeBiddingRendererBuilder(basis).apply {
            // Example: isDoubleNativeEnabled true gives double_native_item_ad_prebid, and false
            // gives native_item_ad_prebid. The layout is set inside apply, so it is in place
            // before build runs.
            setNativeAdLayout(if (isDoubleNativeEnabled) R.layout.double_native_item_ad_prebid else R.layout.native_item_ad_prebid)
        }
        return rendererBuilder.build()
    }
}
