/*
 * Picks the Facebook layout from the double-native flag and gives the renderer builder fixed ids
 * for the Facebook views. The two scroll flags are never read.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

/**
 * Facebook native ads: the double-native layout when double native is on, otherwise the one
 * feed layout (the scroll modes share it).
 */
object FacebookNativeAdRendererProvider : INativeAdRendererProviderInHouse {

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        val builder = FacebookNativeAdRenderer.Builder(basis)
        builder.setNativeAdLayout(
            if (isDoubleNativeEnabled) R.layout.double_native_ad_facebook else R.layout.native_ad_facebook
        )
        // The same four ids are used whichever layout is chosen, so both layouts must declare
        // them.
        builder.adLayoutViewId = R.id.nalFacebookAdRoot
        builder.mediaViewId = R.id.mvFacebookAd
        builder.iconMediaViewId = R.id.mvFacebookAdIcon
        builder.adOptionsViewId = R.id.llNativeAdPrivacyGroup
        return builder.build()
    }
}
