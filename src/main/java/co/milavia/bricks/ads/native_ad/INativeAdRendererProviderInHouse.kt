/*
 * Contract for choosing a NativeAdRenderer from a builder basis plus three flags: free vertical
 * scroll, barrel vertical scroll and double native.
 */
package co.`milavia`.bricks.ads.native_ad

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer

interface INativeAdRendererProviderInHouse {
    fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*>
}
