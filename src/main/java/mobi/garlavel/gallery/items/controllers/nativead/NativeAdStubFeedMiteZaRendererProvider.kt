/*
 * Supplies the feed stub renderer, choosing its ad layout from the scroll flags.
 */
package mobi.garlavel.gallery.items.controllers.nativead

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

import mobi.garlavel.R

object NativeAdStubFeedMiteZaRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<out com.common.interfaces.IBaseNativeAd> {
        return NativeAdStubFeedMiteZaRenderer.Builder(basis).also {
            // Either scroll flag selects free_scroll_native_ad_stub, for example free false and
            // barrel true; only both false gives native_ad_stub, and isDoubleNativeEnabled has no
            // effect. The layout is set on the builder before build() is called.
            it.setNativeAdLayout(
                if (isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled) R.layout.free_scroll_native_ad_stub else R.layout.native_ad_stub
            )
        }.build()
    }
}
