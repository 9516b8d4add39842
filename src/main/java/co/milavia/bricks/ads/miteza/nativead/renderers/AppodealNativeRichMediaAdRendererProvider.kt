package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.appodeal.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

/**
 * The rich-media layout comes with the basis (its factory picks the feed's layout), so the scroll
 * and double-native flags change nothing here; the ad view goes into mlVastAd.
 */
object AppodealNativeRichMediaAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = AppodealCommentsRichMediaRenderer.Builder(basis)
        builder.layoutId = R.id.mlVastAd
        return builder.build()
    }
}
