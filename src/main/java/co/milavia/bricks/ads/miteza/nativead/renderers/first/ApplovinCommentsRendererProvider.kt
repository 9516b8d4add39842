/*
 * Sets up the AppLovin renderer builder for comment items. It gives a container layout, a root
 * layout for AppLovin's own views, and the id of each view AppLovin fills.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import co.`milavia`.bricks.ads.applovin.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

/**
 * AppLovin native ads in the comments: one comment layout whatever the feed flags, and the
 * same view ids as the feed's renderer.
 */
object ApplovinCommentsRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        // Vertical feed and double native are never set here. Both stay false, so build returns
        // ApplovinNativeRenderer and never the NewFeed renderer.
        return ApplovinNativeAdRendererBuilder(basis).apply {
            // The base renderer inflates this layout, while the root layout below only goes into
            // the binder as an extra.
            setNativeAdLayout(R.layout.comments_native_ad_applovin_container)
            setRootLayout(R.layout.comments_native_ad_applovin)

            setAdTitleViewId(R.id.tvNativeAdTitle)
            setBodyTextViewId(R.id.tvNativeAdText)
            setAdvertiserTextViewId(R.id.tvNativeAdSubtitle)
            setOptionsContentViewGroupId(R.id.llNativeAdPrivacyGroup)
            setIconImageViewId(R.id.ivNativeAdIcon)
            setMediaContentViewGroupId(R.id.flAdContainer)
            setCtaViewGroupId(R.id.bNativeAdCallToAction)
        }.build()
    }
}
