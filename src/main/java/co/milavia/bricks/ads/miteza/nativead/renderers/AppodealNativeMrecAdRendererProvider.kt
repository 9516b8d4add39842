/*
 * Builds the Appodeal MREC renderer and chooses its layout from the double-native and scrolling
 * flags. Only the layout varies between branches; the container id passed to the builder stays
 * admMrecAd.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.appodeal.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

object AppodealNativeMrecAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = AppodealNativeMrecRenderer.Builder(basis)

        // Either scrolling mode counts as endless scrolling, so both map to the same layout.
        val isEndlessScrollingEnabled: Boolean =
            (isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled)
        // Branch order sets priority. With double native and free scroll both true, the double
        // layout is picked; with only free scroll true, the free-scroll layout is picked.
        when {
            isDoubleNativeEnabled -> {
                builder.setNativeAdLayout(R.layout.double_native_ad_mrec)
            }
            isEndlessScrollingEnabled -> {
                builder.setNativeAdLayout(R.layout.free_scroll_native_ad_mrec)
            }
            else -> {
                builder.setNativeAdLayout(R.layout.native_ad_mrec)
            }
        }

        // Each of the three layouts must contain a view with this id.
        builder.setLayoutId(R.id.admMrecAd)

        return builder.build()
    }

}
