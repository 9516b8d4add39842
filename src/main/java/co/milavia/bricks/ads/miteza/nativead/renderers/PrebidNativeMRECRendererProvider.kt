/*
 * Picks the MREC layout for Prebid native ads from the scroll and double-native flags, then builds
 * a PrebidMRECBiddingRenderer that uses admMrecAd as its content view.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.prebid.R
import com.common.interfaces.NativeAdRenderer

object PrebidNativeMRECRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {

        // Either scroll mode gets the same layout, so the two flags are merged here.
        val isVerticalScrollEnabled = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled

        val rendererBuilder = PrebidMRECBiddingRenderer.Builder(basis).apply {
            setNativeAdLayout(
                    when {
                        isDoubleNativeEnabled -> R.layout.double_native_ad_mrec
                        isVerticalScrollEnabled -> R.layout.free_scroll_native_ad_mrec
                        else -> R.layout.native_ad_mrec
                    })
            setContentViewId(R.id.admMrecAd)
        }

        return rendererBuilder.build()
    }
}
