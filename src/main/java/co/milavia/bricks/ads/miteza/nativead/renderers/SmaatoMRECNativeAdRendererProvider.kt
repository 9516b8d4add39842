/*
 * Picks the layout for Smaato MREC native ads from the scroll and double-native flags, then
 * returns the SmaatoNativeRenderer made by SmaatoNativeRenderer.Builder. Either scroll flag counts
 * as scrolling, so there are four possible layouts. The container id admMrecAd is set for all of
 * them, as prepareBinder requires.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.smaato.R
import com.common.interfaces.NativeAdRenderer

object SmaatoMRECNativeAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> = SmaatoNativeRenderer.Builder(basis)
            .apply {
                setNativeAdLayout(
                    when {
                        // Scrolling is checked first, so double native with scrolling gives
                        // vertical_double_native_ad_mrec rather than double_native_ad_mrec.
                        isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled -> {
                            // Example: barrel scroll on with double native on gives
                            // vertical_double_native_ad_mrec. Barrel scroll on with double native
                            // off gives free_scroll_native_ad_mrec.
                            if (isDoubleNativeEnabled)
                                R.layout.vertical_double_native_ad_mrec
                            else
                                R.layout.free_scroll_native_ad_mrec
                        }

                        // This case is reached only when both scroll flags are false. If double
                        // native is also false, native_ad_mrec is used.
                        isDoubleNativeEnabled -> R.layout.double_native_ad_mrec
                        else -> R.layout.native_ad_mrec
                    })
                // Required: prepareBinder asserts this id is non-zero before the binder is built.
                smaatoLayoutId = R.id.admMrecAd
            }
            .build()
}
