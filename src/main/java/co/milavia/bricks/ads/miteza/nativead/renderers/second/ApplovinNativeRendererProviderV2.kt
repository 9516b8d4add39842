/*
 * Turns three flags (free scroll, barrel scroll and double native) into a configured
 * ApplovinNativeAdRendererBuilderV2 and returns the renderer it builds. The two private helpers
 * map the same flags to a container layout and a root layout using the same branch order.
 * provideRenderer copies both layouts and a fixed set of view ids into the builder before calling
 * build.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import co.`milavia`.bricks.ads.applovin.R
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse

import com.common.interfaces.NativeAdRenderer

object ApplovinNativeRendererProviderV2 : INativeAdRendererProviderInHouse {

    private fun provideNativeAdLayout(
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): Int {
        // The first matching branch wins: vertical scroll together with double native, then barrel
        // over free scroll, then plain double native, then the default. With free and barrel both
        // true and double native off, the barrel layout is chosen.
        val isVerticalScrollEnabled = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
        return when {
            isVerticalScrollEnabled && isDoubleNativeEnabled -> R.layout.double_native_vertical_ad_applovin_container
            isBarrelVerticalScrollEnabled -> R.layout.barrel_vertical_scroll_native_ad_applovin_container
            isFreeVerticalScrollEnabled -> R.layout.free_scroll_native_ad_applovin_container
            isDoubleNativeEnabled -> R.layout.double_native_ad_applovin_container
            else -> R.layout.native_ad_applovin_container
        }
    }

    private fun provideRootLayout(
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): Int {
        val isVerticalScrollEnabled = isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled
        // Follows provideNativeAdLayout branch for branch, so the root layout always matches the
        // container. For example, free scroll plus double native gives
        // double_native_vertical_ad_applovin_container with free_scroll_double_native_ad_applovin.
        return when {
            isVerticalScrollEnabled && isDoubleNativeEnabled -> R.layout.free_scroll_double_native_ad_applovin
            isBarrelVerticalScrollEnabled -> R.layout.barrel_vertical_scroll_native_ad_applovin
            isFreeVerticalScrollEnabled -> R.layout.free_scroll_native_ad_applovin
            isDoubleNativeEnabled -> R.layout.double_native_ad_applovin
            else -> R.layout.native_ad_applovin
        }
    }

    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean
    ): NativeAdRenderer<*> = ApplovinNativeAdRendererBuilderV2(basis).run {
        val isVerticalScrollEnabled = (isFreeVerticalScrollEnabled || isBarrelVerticalScrollEnabled)
        nativeAdLayout = provideNativeAdLayout(
            isFreeVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )
        rootLayout = provideRootLayout(
            isFreeVerticalScrollEnabled, isBarrelVerticalScrollEnabled, isDoubleNativeEnabled
        )
        adTitleViewId = R.id.tvNativeAdTitle
        bodyTextViewId = R.id.tvNativeAdText
        advertiserTextViewId = R.id.tvNativeAdSubtitle
        iconImageViewId = R.id.ivNativeAdIcon
        mediaContentViewGroupId = R.id.flAdContainer
        optionsContentViewGroupId = R.id.llNativeAdPrivacyGroup
        ctaViewGroupId = R.id.bNativeAdCallToAction
        // This is true only for vertical scroll without double native, which makes build return
        // the NewFeed renderer. Free scroll alone gives true; free scroll with double native gives
        // false.
        isVerticalFeed = isVerticalScrollEnabled && isDoubleNativeEnabled.not()
        adContainerId = R.id.llNativeRootWithAd
        this.isDoubleNative = isDoubleNativeEnabled
        // build runs last so that prepareBinder sees every field set above.
        return@run build()
    }
}
