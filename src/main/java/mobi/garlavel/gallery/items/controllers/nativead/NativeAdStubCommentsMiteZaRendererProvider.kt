/*
 * Supplies the renderer for stub native ads in comments: every call returns a new
 * NativeAdStubRecyclerMiteZaRenderer built from the given basis, and none of the three scroll or
 * double-native flags changes the result.
 */
package mobi.garlavel.gallery.items.controllers.nativead

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

object NativeAdStubCommentsMiteZaRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<out com.common.interfaces.IBaseNativeAd> =
        NativeAdStubRecyclerMiteZaRenderer.Builder(basis).build()
}
