/*
 * Collects the layout ids an AppLovin native ad needs, stores them as ViewBinder extras and picks
 * a renderer class from two flags. A caller must set the id fields and flags before calling build,
 * because prepareBinder reads the fields at call time; ApplovinNativeRendererProviderV2 does it in
 * that order. An id field that is never set stays 0.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import androidx.annotation.IdRes

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

class ApplovinNativeAdRendererBuilderV2(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

    /**
     * Extra keys under which prepareBinder stores each id in the binder, so that readers of the
     * binder can look them up by the same names.
     */
    companion object {
        const val EXTRA_APPLOVIN_ROOT_VIEW = "EXTRA_APPLOVIN_ROOT_VIEW"
        const val EXTRA_APPLOVIN_TITLE_VIEW = "EXTRA_APPLOVIN_TITLE_VIEW"
        const val EXTRA_APPLOVIN_BODY_VIEW = "EXTRA_APPLOVIN_BODY_VIEW"
        const val EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW = "EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW"
        const val EXTRA_APPLOVIN_ICON_IMAGE_VIEW = "EXTRA_APPLOVIN_ICON_IMAGE_VIEW"
        const val EXTRA_MEDIA_CONTENT_VIEW = "EXTRA_MEDIA_CONTENT_VIEW"
        const val EXTRA_OPTIONS_VIEW = "EXTRA_OPTIONS_VIEW"
        const val EXTRA_APPLOVIN_CTA_VIEW = "EXTRA_APPLOVIN_CTA_VIEW"
        const val EXTRA_APPLOVIN_AD_CONTAINER = "EXTRA_APPLOVIN_AD_CONTAINER"
    }

    @IdRes
    var rootLayout = 0

    @IdRes
    var adTitleViewId = 0

    @IdRes
    var bodyTextViewId = 0

    @IdRes
    var advertiserTextViewId = 0

    @IdRes
    var iconImageViewId = 0

    @IdRes
    var mediaContentViewGroupId = 0

    @IdRes
    var optionsContentViewGroupId = 0

    @IdRes
    var ctaViewGroupId = 0
    var isVerticalFeed = false
    var isDoubleNative = false

    @IdRes
    var adContainerId = 0

    /**
     * Only a vertical feed that is not double native gets ApplovinNativeRendererV2NewFeed. Every
     * other combination falls to ApplovinNativeRendererV2 with the double-native flag passed on;
     * for example, isVerticalFeed true with isDoubleNative true takes the else branch.
     */
    override fun build(): NativeAdRenderer<*> = when {
        isVerticalFeed && isDoubleNative.not() -> {
            ApplovinNativeRendererV2NewFeed(prepareBinder().build())
        }
        else -> {
            ApplovinNativeRendererV2(prepareBinder().build(), isDoubleNative = isDoubleNative)
        }
    }

    /**
     * Adds one extra per id field to the base binder; a field still at 0 is stored as 0.
     */
    override fun prepareBinder(): ViewBinder.Builder = super.prepareBinder()
        .addExtra(EXTRA_APPLOVIN_ROOT_VIEW, rootLayout)
        .addExtra(EXTRA_APPLOVIN_TITLE_VIEW, adTitleViewId)
        .addExtra(EXTRA_APPLOVIN_BODY_VIEW, bodyTextViewId)
        .addExtra(EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW, advertiserTextViewId)
        .addExtra(EXTRA_APPLOVIN_ICON_IMAGE_VIEW, iconImageViewId)
        .addExtra(EXTRA_MEDIA_CONTENT_VIEW, mediaContentViewGroupId)
        .addExtra(EXTRA_OPTIONS_VIEW, optionsContentViewGroupId)
        .addExtra(EXTRA_APPLOVIN_CTA_VIEW, ctaViewGroupId)
        .addExtra(EXTRA_APPLOVIN_AD_CONTAINER, adContainerId)
}
