/*
 * Picks a pair of AppLovin layout resources, an inner native-ad container and a root layout, from
 * three display flags. It passes both, with fixed view ids, to ApplovinNativeAdRendererBuilder and
 * returns what that builder builds. The two private layout pickers test the flags in the same
 * order, so the container and root chosen in one call belong to the same mode. Free and barrel
 * vertical scroll are merged into one vertical flag for the double-native and vertical-feed
 * decisions.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import co.`milavia`.bricks.ads.applovin.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

object ApplovinNativeRendererProvider: INativeAdRendererProviderInHouse {

    private fun provideNativeAdLayout(
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): Int {
        // Either scroll mode counts as vertical here, so barrel scroll with double native
        // (free=false, barrel=true, double=true) takes this first branch, not the barrel one.
        val isFreeVerticalScroll = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
        return when {
            isFreeVerticalScroll && isDoubleNativeEnabled -> {
                R.layout.double_native_vertical_ad_applovin_container
            }
            // Barrel is checked before free, so when both scroll flags are set without double
            // native, the barrel layout wins.
            isBarrelVerticalScrollEnabled -> {
                R.layout.barrel_vertical_scroll_native_ad_applovin_container
            }
            isFreeVerticalScrollEnabled -> {
                R.layout.free_scroll_native_ad_applovin_container
            }
            isDoubleNativeEnabled -> {
                R.layout.double_native_ad_applovin_container
            }
            else -> {
                R.layout.native_ad_applovin_container
            }
        }
    }

    private fun provideRootLayout(
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): Int {
        // Same branch order as provideNativeAdLayout; keep the two in step or the container and
        // root layouts can come from different modes.
        val isFreeVerticalScroll = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
        return when {
            isFreeVerticalScroll && isDoubleNativeEnabled -> {
                R.layout.free_scroll_double_native_ad_applovin
            }
            isBarrelVerticalScrollEnabled -> {
                R.layout.barrel_vertical_scroll_native_ad_applovin
            }
            isFreeVerticalScrollEnabled -> {
                R.layout.free_scroll_native_ad_applovin
            }
            isDoubleNativeEnabled -> {
                R.layout.double_native_ad_applovin
            }
            else -> {
                R.layout.native_ad_applovin
            }
        }
    }

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> {
        return ApplovinNativeAdRendererBuilder(basis).apply {

            setNativeAdLayout(provideNativeAdLayout(isFreeVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled))
            setRootLayout(provideRootLayout(isFreeVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled))

            // The same view ids are set for all five layout pairs chosen above.
            setAdTitleViewId(R.id.tvNativeAdTitle)
            setBodyTextViewId(R.id.tvNativeAdText)
            setAdvertiserTextViewId(R.id.tvNativeAdSubtitle)
            setOptionsContentViewGroupId(R.id.llNativeAdPrivacyGroup)
            setIconImageViewId(R.id.ivNativeAdIcon)
            setMediaContentViewGroupId(R.id.flAdContainer)
            setCtaViewGroupId(R.id.bNativeAdCallToAction)

            val isVerticalScroll = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
            // Vertical feed is set only for a single ad, so vertical scroll with double native is
            // reported as double native: free=true, double=true gives verticalFeed=false and
            // doubleNative=true.
            setVerticalFeed(isVerticalScroll && !isDoubleNativeEnabled)
            setDoubleNative(isDoubleNativeEnabled)
        }.build()
    }
}
