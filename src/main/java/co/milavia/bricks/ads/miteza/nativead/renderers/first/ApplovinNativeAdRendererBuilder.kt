/*
 * Stores an AppLovin root layout and seven view ids, then adds them to the ViewBinder as
 * string-keyed extras on top of what the base builder prepares. Each setter only stores a value,
 * so setters can be called in any order before build. Any value that is never set reaches the
 * binder as 0. Two flags choose which renderer class build returns, and both renderers get a
 * binder made the same way.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

/**
 * These are the keys prepareBinder stores the ids under. Any code that reads the extras must use
 * the same strings.
 */
const val EXTRA_APPLOVIN_ROOT_VIEW = "EXTRA_APPLOVIN_ROOT_VIEW"
const val EXTRA_APPLOVIN_TITLE_VIEW = "EXTRA_APPLOVIN_TITLE_VIEW"
const val EXTRA_APPLOVIN_BODY_VIEW = "EXTRA_APPLOVIN_BODY_VIEW"
const val EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW = "EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW"
const val EXTRA_APPLOVIN_ICON_IMAGE_VIEW = "EXTRA_APPLOVIN_ICON_IMAGE_VIEW"
const val EXTRA_MEDIA_CONTENT_VIEW = "EXTRA_MEDIA_CONTENT_VIEW"
const val EXTRA_OPTIONS_VIEW = "EXTRA_OPTIONS_VIEW"
const val EXTRA_APPLOVIN_CTA_VIEW = "EXTRA_APPLOVIN_CTA_VIEW"

/**
 * Builds the renderer of the AppLovin native ads: the root layout AppLovin fills and the ids of
 * its views go to the binder as extras, which the view holders read.
 */
class ApplovinNativeAdRendererBuilder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

    /**
     * This is a layout resource, not a view id, but it travels among the view-id extras.
     */
    @LayoutRes
    private var rootLayout = 0

    @IdRes
    private var adTitleViewId = 0

    @IdRes
    private var bodyTextViewId = 0

    @IdRes
    private var advertiserTextViewId = 0

    @IdRes
    private var iconImageViewId = 0

    @IdRes
    private var mediaContentViewGroupId = 0

    @IdRes
    private var optionsContentViewGroupId = 0

    @IdRes
    private var ctaViewGroupId = 0

    /**
     * Both default to false, so a builder whose flags are never set builds ApplovinNativeRenderer.
     */
    private var isVerticalFeed = false
    private var isDoubleNative = false

    fun setRootLayout(@LayoutRes rootLayout: Int) {
        this.rootLayout = rootLayout
    }

    fun setAdTitleViewId(@IdRes adTitleViewId: Int) {
        this.adTitleViewId = adTitleViewId
    }

    fun setBodyTextViewId(@IdRes bodyTextViewId: Int) {
        this.bodyTextViewId = bodyTextViewId
    }

    fun setAdvertiserTextViewId(@IdRes advertiserTextViewId: Int) {
        this.advertiserTextViewId = advertiserTextViewId
    }

    fun setIconImageViewId(@IdRes iconImageViewId: Int) {
        this.iconImageViewId = iconImageViewId
    }

    fun setMediaContentViewGroupId(@IdRes mediaContentViewGroupId: Int) {
        this.mediaContentViewGroupId = mediaContentViewGroupId
    }

    fun setOptionsContentViewGroupId(@IdRes optionsContentViewGroupId: Int) {
        this.optionsContentViewGroupId = optionsContentViewGroupId
    }

    fun setCtaViewGroupId(@IdRes ctaViewGroupId: Int) {
        this.ctaViewGroupId = ctaViewGroupId
    }

    fun setVerticalFeed(isVerticalFeed: Boolean) {
        this.isVerticalFeed = isVerticalFeed
    }

    fun setDoubleNative(isDoubleNative: Boolean) {
        this.isDoubleNative = isDoubleNative
    }

    /**
     * A vertical feed (without double native) gets the NewFeed renderer, which also shows the
     * header.
     */
    override fun build(): NativeAdRenderer<*> = if (isVerticalFeed && !isDoubleNative) {
        // Example: vertical feed true with double native false lands here. True with true, or
        // false with either value, falls to the else branch.
        ApplovinNativeRendererNewFeed(prepareBinder().build())
    } else {
        ApplovinNativeRenderer(prepareBinder().build())
    }

    /**
     * The base builder's settings are prepared first, and the AppLovin extras are added on top.
     * prepareBinder runs anew on each build, so a later build picks up changed setters.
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
}
