/*
 * Maps every ProjectR member to a resource of this module's generated R class. The ids are
 * constants, so the object holds no state and needs no Context. Which file each id finally shows
 * is chosen by Android's resource qualifiers when the resource is used.
 */
package mobi.garlavel.config

import mobi.garlavel.R

/**
 * The resources every project uses unless its config overrides Config.resources.
 */
object ProjectRImpl : ProjectR {
    /**
     * The splash layout comes from a function, as ProjectR declares it, while the properties below
     * are set when the object is first used.
     */
    override fun getSplashLayoutId(): Int = R.layout.splash_activity

    override val studioPublishForSubsOnlyDialogTextResId: Int = R.string.studio_publish_for_subs_only_dialog_text
    override val nativeAdLayout: Int = R.layout.native_ad_mite_za
    override val barrelScrollNativeAdLayout: Int = R.layout.barrel_scroll_native_ad_mite_za
    override val nativeAdMiteZaVastBarrelLayout: Int = R.layout.native_ad_mite_za_vast_barrel
    override val nativeAdHeaderTextViewId: Int = R.id.nativeAdHeaderText
    override val nativeAdHeaderAvatarViewId: Int = R.id.nativeAdHeaderAvatar
    override val nativeAdPrivacyIconViewId: Int = R.id.nativeAdPrivacyIcon
    /**
     * The vertical-scroll report icon reuses the view id nativeAdReportIcon, whose name differs
     * from the property's.
     */
    override val verticalScrollReportIconViewId: Int = R.id.nativeAdReportIcon
    override val nativeAdHeaderTextId: Int = R.string.native_ad_header_text
    override val nativeAdHeaderStyleId: Int = R.style.NativeAd_Header
    override val nativeAdTextStyleId: Int = R.style.NativeAd_Text
    override val nativeAdCallToActionStyleId: Int = R.style.NativeAd_CallToAction
    override val verticalScrollNativeAdTextStyleId: Int = R.style.NativeAd_VerticalScroll_Text
    override val verticalScrollNativeAdCallToActionStyleId: Int = R.style.NativeAd_VerticalScroll_CallToAction
    override val nativeAdHeaderIconImageDrawableId: Int = R.drawable.native_ad_header_icon
    override val nativeAdDefaultIconImageDrawableId: Int = R.drawable.native_ad_default_icon
    override val nativeAdCallToActionDrawableId: Int = R.drawable.native_ad_call_to_action
    /**
     * The default call-to-action background is a drawable of its own, distinct from the native one
     * above.
     */
    override val defaultAdCallToActionDrawableId: Int = R.drawable.native_ad_call_to_action_default
    override val verticalScrollReportIconDrawableRes: Int = R.drawable.native_ad_report_icon
    override val nativeAdRootBackgroundColorId: Int = R.color.native_ad_root_background
    override val verticalScrollNativeAdRootBackgroundColorId: Int = R.color.native_ad_vertical_scroll_root_background
}
