/*
 * Builds the MediaViewBinder.Builder that the video factories start from: the double and
 * free-scroll factories call this create and then change the builder it returns. The view ids are
 * mixed. Some come straight from R and others from ProjectR, so the layout named by
 * resources.nativeAdLayout must hold the R ids used here. The end overlay is set in two steps: the
 * group, its background and its CTA always, and the hint only under the flag.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.R
import mobi.garlavel.config.ProjectR

/**
 * Video (VAST) native ads of the gallery: the views of the ad around the media layout the video
 * plays in, and the overlay shown over the video when it ends. The hint of the overlay is bound
 * only while [isHintOverlayEnabled].
 */
open class MediaViewBinderFactoryMiteZa : AbstractNativeRendererBuilderFactory<MediaViewBinder.Builder>() {

    /**
     * A new builder is made on each call, so callers never share one.
     */
    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        // The header string also serves as the subtitle text. The main button and the overlay CTA
        // share nativeAdCallToActionStyleId but take different drawables:
        // defaultAdCallToActionDrawableId and nativeAdCallToActionDrawableId.
        val builder = MediaViewBinder.Builder(resources.nativeAdLayout)
                .nativeRootId(R.id.llNativeRootWithAd)
                .mediaLayoutId(R.id.nativeAdMediaLayout)
                .headerId(resources.nativeAdHeaderTextViewId)
                .headerText(context.getString(resources.nativeAdHeaderTextId))
                .headerStyleId(resources.nativeAdHeaderStyleId)
                .headerIconId(resources.nativeAdHeaderAvatarViewId)
                .headerIconDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .iconImageId(R.id.ivNativeAdIcon)
                .iconDefaultDrawableId(resources.nativeAdDefaultIconImageDrawableId)
                .titleId(R.id.tvNativeAdTitle)
                .textId(R.id.tvNativeAdText)
                .subtitleId(R.id.tvNativeAdSubtitle)
                .subtitleText(context.getString(resources.nativeAdHeaderTextId))
                .subtitleStyleId(resources.nativeAdTextStyleId)
                .privacyInformationIconImageId(resources.nativeAdPrivacyIconViewId)
                .callToActionId(R.id.bNativeAdCallToAction)
                .callToActionStyleId(resources.nativeAdCallToActionStyleId)
                .callToActionDrawableId(resources.defaultAdCallToActionDrawableId)
                .callToActionDefaultText(context.getString(R.string.native_ad_call_to_action_default_text))
                .backgroundColor(context.getColor(resources.nativeAdRootBackgroundColorId))
                .videoPlayDrawableId(R.drawable.native_ad_video_play)
                .overlayGroupId(R.id.nativeAdOverlayGroup)
                .overlayGroupBackgroundId(R.id.nativeAdOverlayBackground)
                .overlayBackgroundColor(context.getColor(R.color.native_ad_overlay_background))
                .overlayCtaId(R.id.nativeAdOverlayCta)
                .overlayCtaText(context.getString(R.string.native_ad_overlay_cta_text))
                .overlayCtaStyleId(resources.nativeAdCallToActionStyleId)
                .overlayCtaDrawableId(resources.nativeAdCallToActionDrawableId)
        // With the flag off, none of the hint id, text, style and drawable is set, and
        // isHintDrawableOnTop is left as the builder has it.
        if (isHintOverlayEnabled) {
            // The hint takes the same text style as the subtitle, nativeAdTextStyleId.
            builder.overlayHintId(R.id.nativeAdOverlayHint)
                    .overlayHintText(context.getString(R.string.native_ad_overlay_hint_text))
                    .overlayHintStyleId(resources.nativeAdTextStyleId)
                    .overlayHintDrawableId(R.drawable.native_ad_overlay_hint_icon)
                    .isHintDrawableOnTop(true)
        }
        // The builder is returned unbuilt, so subclasses can keep chaining settings onto it.
        return builder
    }
}
