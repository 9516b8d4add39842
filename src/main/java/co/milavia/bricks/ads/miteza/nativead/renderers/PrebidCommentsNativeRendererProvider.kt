/*
 * Builds the Prebid native renderer for comment items from the feed's builder basis. The only
 * thing it sets is the layout, and all three flag parameters are ignored.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import co.`milavia`.bricks.ads.prebid.R
import com.common.interfaces.NativeAdRenderer

/**
 * Prebid native ads in the comments: one comment layout whatever the feed flags.
 */
object PrebidCommentsNativeRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        // Every setting other than the layout comes from the basis as it is passed in.
        val rendererBuilder = PrebidNativeBiddingRendererBuilder(basis).apply {
            setNativeAdLayout(R.layout.comments_native_item_ad_prebid)
        }
        return rendererBuilder.build()
    }
}
