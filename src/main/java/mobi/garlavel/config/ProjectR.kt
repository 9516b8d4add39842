/*
 * Declares, as Android resource ids, the parts of the UI a project can swap, and ProjectRImpl
 * supplies the shared set. The annotations let lint check that each getter returns the right kind
 * of id, so an override must return a layout, string, view id, style, drawable or color resource
 * as marked.
 */
package mobi.garlavel.config

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Resources a project may swap: the splash screen, the native ad layouts and their look, and a
 * few texts.
 */
interface ProjectR {
    /**
     * This member is a function, while the rest are properties, so implementers override it with
     * fun.
     */
    @LayoutRes
    fun getSplashLayoutId(): Int

    @get:StringRes
    val studioPublishForSubsOnlyDialogTextResId: Int

    @get:LayoutRes
    val nativeAdLayout: Int

    @get:LayoutRes
    val barrelScrollNativeAdLayout: Int

    @get:LayoutRes
    val nativeAdMiteZaVastBarrelLayout: Int

    @get:IdRes
    val nativeAdHeaderTextViewId: Int

    @get:IdRes
    val nativeAdHeaderAvatarViewId: Int

    @get:IdRes
    val nativeAdPrivacyIconViewId: Int

    @get:IdRes
    val verticalScrollReportIconViewId: Int

    @get:StringRes
    val nativeAdHeaderTextId: Int

    @get:StyleRes
    val nativeAdHeaderStyleId: Int

    @get:StyleRes
    val nativeAdTextStyleId: Int

    @get:StyleRes
    val nativeAdCallToActionStyleId: Int

    @get:StyleRes
    val verticalScrollNativeAdTextStyleId: Int

    @get:StyleRes
    val verticalScrollNativeAdCallToActionStyleId: Int

    @get:DrawableRes
    val nativeAdHeaderIconImageDrawableId: Int

    @get:DrawableRes
    val nativeAdDefaultIconImageDrawableId: Int

    @get:DrawableRes
    val nativeAdCallToActionDrawableId: Int

    /**
     * This is separate from nativeAdCallToActionDrawableId, and ProjectRImpl gives the two
     * different drawables.
     */
    @get:DrawableRes
    val defaultAdCallToActionDrawableId: Int

    @get:DrawableRes
    val verticalScrollReportIconDrawableRes: Int

    @get:ColorRes
    val nativeAdRootBackgroundColorId: Int

    @get:ColorRes
    val verticalScrollNativeAdRootBackgroundColorId: Int
}
